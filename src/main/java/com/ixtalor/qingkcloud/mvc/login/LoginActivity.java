/*
 * Login screen that also links to registration and password recovery. A submit validates both
 * fields, hashes the password and sends a customer/login request whose reply goes to
 * LoginResultCallback. initData sets the static instance to the latest created login screen and
 * reads the pageFrom extra.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.request.DataRequest;
import com.ixtalor.qingkcloud.helper.MD5;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    public static LoginActivity instance;
    @Bind(R.id.login_name)
    EditText nameView;
    @Bind(R.id.login_password)
    EditText passwordView;
    @Bind(R.id.login_submit)
    Button submitButton;
    int loginType;
    String uid;
    String token;
    String pageFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String setTitle() {
        return "登录";
    }

    @Override
    public void initData() {
        instance = this;
        this.pageFrom = this.getIntent().getStringExtra("pageFrom");
    }

    /**
     * Re-enables the submit button that onClick disables while a request runs.
     */
    void changeButtonStyle() {
        this.submitButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        String name = this.nameView.getText().toString();
        String password = this.passwordView.getText().toString();
        // The link ids are checked before validation, so registration and recovery open even with
        // empty fields.
        if(view.getId() == R.id.login_regist) {
            this.startActivity(new Intent(this, RegistActivity.class));
        } else if(view.getId() == R.id.login_forget) {
            this.startActivity(new Intent(this, FindPasswordActivity.class));
        } else if(name.isEmpty() || password.isEmpty()) {
            this.showTips("请输入用户名和密码");
        } else {
            // Disabling first stops a second tap from sending a duplicate request; the dialog
            // shown here is the one a later hide call dismisses.
            this.submitButton.setEnabled(false);
            this.showPostLoadingView(true);
            HashMap params = new HashMap();
            params.put("model", "customer");
            params.put("method", "login");
            params.put("userName", name);
            // The server receives the 32-character MD5 hex, not the typed password.
            params.put("password", MD5.GetMD5Code(password));
            (new DataRequest(params, this)).sendRequest(new LoginResultCallback(this));
        }
    }
}
