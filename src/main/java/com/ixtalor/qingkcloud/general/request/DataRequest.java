/*
 * Sends one GET to the app API and reports back on the main thread: with model customer and method
 * login the URL is api_url plus customer/login, and every params entry, model and method included,
 * is added as a query parameter. OkHttp runs the call on its own thread, and both callbacks post
 * the listener call to a main-looper Handler.
 */
package com.ixtalor.qingkcloud.general.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.listener.HttpResultListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DataRequest implements Callback {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap params;
    private final Context context;
    /**
     * Set by sendRequest and read later by the callbacks, so one instance should carry only one
     * request at a time.
     */
    private HttpResultListener listener;

    public DataRequest(HashMap params, Context context) {
        this.params = params;
        this.context = context;
    }

    public void sendRequest(HttpResultListener listener) {
        String url = this.context.getString(R.string.api_url) + this.params.get("model") + "/" + this.params.get("method");
        this.listener = listener;
        CLIENT.newCall(new Request.Builder().url(CommonUtils.appendParams(url, this.params)).build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.handler.post(() -> this.listener.systemError(call.request(), e.getMessage(), e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read on the OkHttp thread before the status check, so the posted lambdas capture only
        // the finished string.
        String body = response.body().string();
        if(response.isSuccessful()) {
            this.handler.post(() -> this.listener.loadString(body));
        } else {
            this.handler.post(() -> this.listener.systemError(call.request(), response.message(), null));
        }
    }
}
