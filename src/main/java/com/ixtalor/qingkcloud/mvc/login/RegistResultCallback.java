/*
 * Handles the server reply to a registration request from RegistActivity. A ret of 100 logs the
 * new user in locally. The typed name, an MD5 password hash, login type 0, the token and the
 * profile fields go into shared preferences. The isFromRegist flag is raised for
 * NewsBlogDetailActivity.onResume, and the registration screen is closed, along with the login
 * screen if it is alive. Any other reply is handed to rollBackPageMessage, and the submit button
 * is made clickable again on both the error and reply paths.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Customer;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.listener.HttpResultListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.List;

import okhttp3.Request;

class RegistResultCallback implements HttpResultListener {
    final RegistActivity activity;

    RegistResultCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception exception) {
        this.activity.registSubmitButton.setClickable(true);
        this.activity.showTips("注册失败");
        this.activity.showPostLoadingView(false);
    }

    @Override
    public void retLoad(String code) {
    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        // msg is extracted before the branch because the failure branch passes it, together with
        // ret, to rollBackPageMessage.
        String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg"));
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        this.activity.showPostLoadingView(false);
        if("100".equals(ret)) {
            SharedPreUtils.setBooleanToPre(this.activity, "changeLoginState", true);
            SharedPreUtils.setStringToPre(this.activity, "userName", this.activity.registNameText.getText().toString());
            SharedPreUtils.setStringToPre(this.activity, "userPass", MD5.GetMD5Code(this.activity.registPassText.getText().toString()));
            SharedPreUtils.setIntToPre(this.activity, "loginType", 0);
            SharedPreUtils.setBooleanToPre(this.activity, "changeLoginState", true);
            Customer customer = new Gson().fromJson(results, Customer.class);
            String token = customer.getBody().getToken();
            SharedPreUtils.setStringToPre(this.activity, "user_token", token);
            SharedPreUtils.setStringToPre(this.activity, "user_customerId", customer.getBody().getCustomerId());
            SharedPreUtils.setStringToPre(this.activity, "user_customerName", customer.getBody().getCustomerName());
            SharedPreUtils.setStringToPre(this.activity, "user_customerImg", customer.getBody().getCustomerImg());
            if(!CommonUtils.isEmpty(customer.getCustomerImg())) {
                AppContext.getInstance().setCustomerHeadImg(customer.getBody().getCustomerImg());
            }

            // This flag makes NewsBlogDetailActivity.onResume reload its page once it is back in
            // front; that method clears the flag again.
            SharedPreUtils.setBooleanToPre(this.activity, "YOUR_APP_IDisFromRegist", true);
            Toast.makeText(this.activity, "注册成功", Toast.LENGTH_LONG).show();
            // LoginActivity.instance is null when no login screen is alive; when one is, it is
            // closed too, so finishing this screen does not leave the login screen showing.
            if(LoginActivity.instance != null) {
                LoginActivity.instance.finish();
            }

            this.activity.finish();
        } else {
            this.activity.rollBackPageMessage(msg, ret);
        }

        this.activity.registSubmitButton.setClickable(true);
    }
}
