/*
 * Handles the server reply to a login request made by LoginActivity. Both the error path and the
 * string-reply path first restore the submit button and hide the loading view. A reply whose ret
 * field is not 100 shows the server message. A successful reply stores the session and credentials
 * in shared preferences, hides the keyboard and closes the login screen. The fromLogin flag
 * written here is the one NewsBlogDetailActivity.onActivityResult checks before reloading its page
 * with cookies.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Customer;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.listener.HttpResultListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.List;

import okhttp3.Request;

class LoginResultCallback implements HttpResultListener {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception exception) {
        PrintLog.printError("LoginActivity", "errorInfo:" + errorInfo);
        this.activity.changeButtonStyle();
        this.activity.showTips("登录失败，请稍候重试");
        this.activity.showPostLoadingView(false);
    }

    @Override
    public void retLoad(String code) {
        PrintLog.printError("LoginActivity", "code:" + code);
    }

    @Override
    public void loadString(String result) {
        PrintLog.printError("LoginActivity", "result received");
        this.activity.changeButtonStyle();
        this.activity.showPostLoadingView(false);
        // The payload sits under a results node, and the ret value inside it decides the outcome;
        // any value other than the string 100, including null, is treated as failure.
        String results = GsonUtils.getNoteJsonString(result, "results");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        if(!"100".equals(ret)) {
            this.activity.showTips(CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")));
        } else {
            SharedPreUtils.setBooleanToPre(this.activity, "changeLoginState", true);
            SharedPreUtils.setBooleanToPre(this.activity, "YOUR_APP_IDfromLogin", true);
            Customer customer = new Gson().fromJson(results, Customer.class);
            AppContext.getInstance().setCustomerHeadImg(customer.getCustomerImg());
            String token = customer.getBody().getToken();
            SharedPreUtils.setStringToPre(this.activity, "user_token", token);
            SharedPreUtils.setStringToPre(this.activity, "user_customerId", customer.getBody().getCustomerId());
            SharedPreUtils.setStringToPre(this.activity, "user_customerName", customer.getBody().getCustomerName());
            SharedPreUtils.setStringToPre(this.activity, "user_customerImg", customer.getBody().getCustomerImg());
            // loginType 0 is the name/password login, so the typed name and an MD5 hash of the
            // password are saved; any other type saves the third-party uid and token instead.
            if(this.activity.loginType == 0) {
                SharedPreUtils.setStringToPre(this.activity, "userName", this.activity.nameView.getText().toString());
                SharedPreUtils.setStringToPre(this.activity, "userPass", MD5.GetMD5Code(this.activity.passwordView.getText().toString()));
            } else {
                SharedPreUtils.setStringToPre(this.activity, "userName", this.activity.uid);
                SharedPreUtils.setStringToPre(this.activity, "thirdToken", this.activity.token);
            }

            SharedPreUtils.setIntToPre(this.activity, "loginType", this.activity.loginType);
            // The head image was first set from the top-level customer field; this overwrites it
            // with the body's image only when that one is non-empty.
            if(!CommonUtils.isEmpty(customer.getBody().getCustomerImg())) {
                AppContext.getInstance().setCustomerHeadImg(customer.getBody().getCustomerImg());
            }

            InputMethodManager inputMethodManager = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.activity.passwordView.getWindowToken(), 0);
            // setResult must come before finish so that the caller's onActivityResult sees
            // RESULT_OK; NewsBlogDetailActivity acts only on that code.
            if("webView".equals(this.activity.pageFrom)) {
                this.activity.setResult(Activity.RESULT_OK, new Intent());
            }

            this.activity.finish();
        }

    }
}
