/*
 * Template for the app's screens: onCreate inflates getLayoutId, binds views, shows setTitle in
 * the centre title, then calls initView and initData, which subclasses override to load content.
 * None of the toolbar fields is marked optional, so each subclass layout must contain all of those
 * ids. It also offers shared helpers: an inline progress bar, a blocking progress dialog, short
 * toasts and a bottom share popup.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    @Bind(R.id.center_title)
    protected TextView mCenterTitleView;
    @Bind(R.id.share_button)
    protected Button shareButton;
    @Bind(R.id.close_button)
    protected Button closeButton;
    @Bind(R.id.search_button)
    protected Button serachButton;
    @Bind(R.id.user_info_button)
    protected Button userInfoButton;
    @Bind(R.id.more_button)
    protected Button moreButton;
    protected PopupWindow sharePop;
    private View loadingView;
    private ProgressDialog postLoadingView;

    protected abstract int getLayoutId();

    protected abstract String setTitle();

    public void initView() {
    }

    public abstract void initData();

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        // Binding must follow setContentView, because it looks the ids up in the inflated layout;
        // this one call also fills the @Bind fields declared by subclasses.
        ButterKnife.bind(this);
        this.mCenterTitleView.setText(this.setTitle());
        this.initView();
        this.initData();
    }

    /**
     * Adds a fresh ProgressBar to layout, which must be a ViewGroup, or removes the stored one;
     * only the bar from the latest show call is tracked.
     */
    public void showLoadingView(boolean show, View layout) {
        if(show) {
            this.loadingView = new ProgressBar(this);
            ((ViewGroup)layout).addView(this.loadingView);
        } else {
            ((ViewGroup)layout).removeView(this.loadingView);
        }
    }

    /**
     * Hiding dismisses the dialog from the last show call, so a true call must come first.
     */
    public void showPostLoadingView(boolean show) {
        if(show) {
            this.postLoadingView = ProgressDialog.show(this, null, "请稍候");
        } else {
            this.postLoadingView.dismiss();
        }
    }

    public void showTips(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * The shared text is text, a space, then url, so "Hi" and "u" give "Hi u"; the popup's single
     * button opens a chooser titled title.
     */
    public void shareAction(Activity activity, View layout, String title, String text, String imageUrl, String url, String from) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + " " + url);
        Button button = new Button(activity);
        button.setText("分享");
        button.setOnClickListener(new ShareSendListener(activity, Intent.createChooser(intent, title)));
        this.sharePop = new PopupWindow(button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.sharePop.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }
}
