// Stand-in for the app's API server: customers in memory, news from news.json beside it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

public class ApiServer implements HttpHandler {
    private final HashMap<String, String> customers = new HashMap<>();
    private final JsonObject news;
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        this.news = JsonParser.parseString(Files.readString(Path.of("stubs/server/news.json"))).getAsJsonObject();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this);
        this.server.start();
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(Integer.parseInt(args[0]));
    }

    public void stop() {
        this.server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        HttpUrl url = HttpUrl.get("http://127.0.0.1" + exchange.getRequestURI());
        String name = url.queryParameter("userName");
        String password = url.queryParameter("password");
        JsonElement item = this.news.get(url.queryParameter("newsId"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch(url.encodedPath()) {
            case "/customer/randomCode" -> ImageIO.write(new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB), "png", out);
            case "/customer/login" -> out.writeBytes(password != null && password.equals(this.customers.get(name)) ? this.customer(name) : result(101, "用户名或密码错误", null));
            case "/customer/regist" -> out.writeBytes(this.customers.putIfAbsent(name, password) == null ? this.customer(name) : result(102, "用户名已被注册", null));
            case "/news/detail" -> out.writeBytes(item == null ? result(101, "资讯不存在", null) : result(100, "成功", item));
        }
        exchange.sendResponseHeaders(200, out.size());
        out.writeTo(exchange.getResponseBody());
        exchange.close();
    }

    private byte[] customer(String name) {
        String quotedName = new JsonPrimitive(name).toString();
        return result(100, "成功", String.format("{\"token\":\"%s\",\"customerId\":%s,\"customerName\":%s,\"customerImg\":\"\"}", UUID.randomUUID(), quotedName, quotedName));
    }

    private static byte[] result(int ret, String msg, Object body) {
        return String.format("{\"results\":{\"ret\":%d,\"msg\":\"%s\",\"customerImg\":\"\",\"body\":%s}}", ret, msg, body).getBytes(StandardCharsets.UTF_8);
    }
}
