/*
 * Small static helpers for URLs, pixels, JSON text and the stored login token; isLogin and
 * setWebViewCookie both read the user_token preference.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.Map;

import okhttp3.HttpUrl;

public class CommonUtils {
    /**
     * HttpUrl.get rejects a malformed URL with IllegalArgumentException; addQueryParameter encodes
     * each key and value.
     */
    public static String appendParams(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for(Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.toString();
    }

    /**
     * Adding 0.5 before truncation rounds half up for non-negative values: 3 dp at density 1.5 is
     * 4.5, plus 0.5 gives 5.
     */
    public static int dip2px(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static String removeQuotes(String text) {
        return text.replace("\"", "");
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isLogin(Context context) {
        return !isEmpty(SharedPreUtils.getPreStringInfo(context, "user_token"));
    }

    public static void setWebViewCookie(Context context, String url) {
        CookieManager.getInstance().setCookie(url, "token=" + SharedPreUtils.getPreStringInfo(context, "user_token"));
    }
}
