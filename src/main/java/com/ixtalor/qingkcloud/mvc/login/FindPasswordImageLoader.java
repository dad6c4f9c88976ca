/*
 * Builds the address of the verification-code image for the password-recovery screen and loads it
 * into that screen's image view. run reads and rewrites the activity's randomImgUrl, then sets its
 * hasRandomgImg flag, so the activity's fields are the only state involved.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.graphics.Bitmap;

import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

class FindPasswordImageLoader implements Runnable {
    final FindPasswordActivity activity;

    FindPasswordImageLoader(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap params = new HashMap();
        params.put("model", "customer");
        params.put("method", "randomCode");
        // Appends the model/method path to whatever randomImgUrl currently holds, so the field
        // must contain only the base prefix when run starts; model and method also stay in the map
        // later passed to appendParams.
        this.activity.randomImgUrl = this.activity.randomImgUrl + params.get("model") + "/" + params.get("method");
        params.put("appid", "YOUR_APP_ID");
        params.put("os", "android");
        params.put("timestamp", AppContext.timestamp());
        params.put("terminal", "1");
        params.put("v", AppContext.version());
        params.put("udid", AppContext.uid());
        this.activity.randomImgUrl = CommonUtils.appendParams(this.activity.randomImgUrl, params);
        PrintLog.printError("FindPasswordActivity", "imgUrl:" + this.activity.randomImgUrl);
        // RGB_565 keeps two bytes per pixel instead of four; Picasso loads asynchronously, so the
        // flag set next records that a load was started, not that it finished.
        Picasso.with(this.activity).load(this.activity.randomImgUrl).config(Bitmap.Config.RGB_565).into(this.activity.findPassRandomImg);
        this.activity.hasRandomgImg = true;
    }
}
