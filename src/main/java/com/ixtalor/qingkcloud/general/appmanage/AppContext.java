/*
 * Application subclass that stores itself in a static field during onCreate so static helpers can
 * reach a Context; getInstance returns null until then. timestamp gives the current epoch
 * milliseconds as text, version a fixed string, and uid the device's Settings.Secure ANDROID_ID.
 */
package com.ixtalor.qingkcloud.general.appmanage;

import android.app.Application;
import android.provider.Settings;

public class AppContext extends Application {
    private static AppContext instance;
    private String customerHeadImg;

    public static AppContext getInstance() {
        return instance;
    }

    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String version() {
        return "1.0";
    }

    public static String uid() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setCustomerHeadImg(String customerHeadImg) {
        this.customerHeadImg = customerHeadImg;
    }
}
