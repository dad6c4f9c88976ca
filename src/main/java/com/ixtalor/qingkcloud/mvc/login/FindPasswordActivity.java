/*
 * Password-recovery screen showing a captcha image. initData stores the API base URL in
 * randomImgUrl and runs FindPasswordImageLoader through runOnUiThread; since onCreate calls
 * initData on the main thread, the loader runs at once.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.widget.ImageView;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;

public class FindPasswordActivity extends BaseActivity {
    @Bind(R.id.find_pass_random_img)
    ImageView findPassRandomImg;
    String randomImgUrl;
    boolean hasRandomgImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected String setTitle() {
        return "找回密码";
    }

    @Override
    public void initData() {
        this.randomImgUrl = this.getString(R.string.api_url);
        this.runOnUiThread(new FindPasswordImageLoader(this));
    }
}
