/*
 * Registration screen: user name, password and a code typed from a captcha image loaded in
 * initData. Submitting sends a customer/regist request with the hashed password and the code, and
 * RegistResultCallback handles the reply. rollBackPageMessage shows a message and reruns initData,
 * so the captcha image is loaded again.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.request.DataRequest;
import com.ixtalor.qingkcloud.helper.MD5;

import java.util.HashMap;

public class RegistActivity extends BaseActivity {
    @Bind(R.id.regist_name)
    EditText registNameText;
    @Bind(R.id.regist_pass)
    EditText registPassText;
    @Bind(R.id.regist_code)
    EditText registCodeText;
    @Bind(R.id.regist_random_img)
    ImageView registRandomImg;
    @Bind(R.id.regist_submit)
    Button registSubmitButton;
    String randomImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected String setTitle() {
        return "注册";
    }

    @Override
    public void initData() {
        this.randomImgUrl = this.getString(R.string.api_url);
        this.runOnUiThread(new RegistImageLoader(this));
    }

    void rollBackPageMessage(String msg, String ret) {
        this.showTips(msg);
        this.initData();
    }

    /**
     * No view id is checked, so every click routed here is treated as a submit.
     */
    @Override
    public void onClick(View view) {
        String name = this.registNameText.getText().toString();
        String password = this.registPassText.getText().toString();
        String code = this.registCodeText.getText().toString();
        // All three fields must be non-empty; whitespace counts as content.
        if(name.isEmpty() || password.isEmpty() || code.isEmpty()) {
            this.showTips("请填写用户名、密码和验证码");
            return;
        }
        // Making the button unclickable blocks repeat taps while the request runs.
        this.registSubmitButton.setClickable(false);
        this.showPostLoadingView(true);
        HashMap params = new HashMap();
        params.put("model", "customer");
        params.put("method", "regist");
        params.put("userName", name);
        params.put("password", MD5.GetMD5Code(password));
        params.put("randomCode", code);
        (new DataRequest(params, this)).sendRequest(new RegistResultCallback(this));
    }
}
