/*
 * Shows one news article in a web view and keeps that page in step with the login state. initView
 * sets up the toolbar buttons and cookie acceptance, and initData reads the newsID extra and
 * requests the news detail with NewsDetailCallback as the handler. The share button reads the item
 * field through ShareClickListener. After a return from login (onActivityResult) or from
 * registration (onResume), it copies the session into the web view cookies and reloads
 * temContentString, then clears the shared-preference flag that triggered the reload. The back key
 * steps through the web history before it closes the screen.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.request.DataRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;

public class NewsBlogDetailActivity extends BaseActivity {
    public static final int INTENT_REQUEST_CODE = 1;
    private static final String TAG = "NewsBlogDetailActivity";
    /**
     * onKeyDown writes currentUrl and preUrl: currentUrl is the history entry one step back, and
     * preUrl is the page shown when back was pressed.
     */
    String currentUrl;
    NewsBlogBean item;
    @Bind(R.id.newsblog_detailLayout)
    RelativeLayout newsblogDetailLayout;
    String preUrl;
    private long time;
    private String title;
    @Bind(R.id.newsblog_content)
    BaseWebView webView;
    /**
     * The address reloaded after login or registration; it starts empty, so onResume skips the
     * reload while it stays empty.
     */
    String temContentString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_blog_detail;
    }

    @Override
    protected String setTitle() {
        return "资讯详情";
    }

    @Override
    public void initView() {
        this.showLoadingView(true, this.newsblogDetailLayout);
        // The pan workaround is applied only on API 19 and 20, from KitKat up to but not including
        // Lollipop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FixAdjustPan.assistActivity(this);
        }
        this.shareButton.setVisibility(View.VISIBLE);
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.serachButton.setVisibility(View.GONE);
        this.userInfoButton.setVisibility(View.GONE);
        this.moreButton.setVisibility(View.GONE);
        // Cookies must be accepted for the session cookies set before each reload to reach the
        // page.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void initData() {
        // On the first call the page has no history yet, so normally the else branch runs: the
        // close button is hidden and given its listener for later.
        if(this.webView != null && this.webView.canGoBack()) {
            this.shareButton.setVisibility(View.GONE);
            this.closeButton.setVisibility(View.VISIBLE);
        } else {
            this.closeButton.setVisibility(View.GONE);
            this.closeButton.setOnClickListener(new CloseClickListener(this));
        }
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        PrintLog.printError("NewsBlogDetailActivity", "获取新闻资讯详情信息");
        String newsId = this.getIntent().getStringExtra("newsID");
        this.title = this.getIntent().getStringExtra("title");
        PrintLog.printError("NewsBlogDetailActivity", "NEWSID -----:" + newsId);
        this.mCenterTitleView.setText("资讯详情");
        HashMap params = new HashMap();
        params.put("model", "news");
        params.put("method", "detail");
        params.put("newsId", newsId);
        // NewsDetailCallback, which receives this activity, handles the reply.
        params.put("addFlag", "true");
        (new DataRequest(params, this)).sendRequest(new NewsDetailCallback(this));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Pressing back while the share popup is open only dismisses it and clears the field;
            // returning false leaves the event unconsumed.
            if(keyCode == KeyEvent.KEYCODE_BACK && this.sharePop != null && this.sharePop.isShowing()) {
                this.sharePop.dismiss();
                this.sharePop = null;
                handled = false;
            } else {
                PrintLog.printError("NewsBlogDetailActivity", "返回之前url:" + this.webView.getUrl());
                this.preUrl = this.webView.getUrl();
                // The entry one step back is compared with the current page. With history A, B
                // showing B, A differs, so the view goes back. With A, A going back would show the
                // same page again, so the screen closes instead.
                if(this.webView.canGoBack()) {
                    WebBackForwardList history = this.webView.copyBackForwardList();
                    this.currentUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
                    PrintLog.printError("NewsBlogDetailActivity", "返回之后url:" + this.currentUrl);
                    if(this.preUrl.equals(this.currentUrl)) {
                        this.finish();
                    } else {
                        this.webView.goBack();
                    }
                } else {
                    this.finish();
                }

                handled = true;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other result codes are not passed to the superclass.
        if(RESULT_OK == resultCode) {
            boolean fromLogin = SharedPreUtils.getPreBooleanInfo(this, "YOUR_APP_IDfromLogin");
            // LoginResultCallback sets the fromLogin flag on success, and it is cleared after the
            // reload so a later result does not reload again; if either condition fails, the
            // result goes to the superclass.
            if(CommonUtils.isLogin(this) && fromLogin) {
                CommonUtils.setWebViewCookie(this, this.temContentString);
                this.webView.loadUrl(this.temContentString);
                SharedPreUtils.setBooleanToPre(this, "YOUR_APP_IDfromLogin", false);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.webView != null) {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.webView.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.webView != null) {
            this.webView.onResume();
        }

        boolean fromRegist = SharedPreUtils.getPreBooleanInfo(this, "YOUR_APP_IDisFromRegist");
        PrintLog.printError("NewsBlogDetailActivity", "zhixing  onResume" + fromRegist);
        // The registration flag stays set while temContentString is empty, so the reload happens
        // on the first resume after the address is known; the cookie is copied only when logged
        // in, but the page reloads either way.
        if(fromRegist && !CommonUtils.isEmpty(this.temContentString)) {
            if(CommonUtils.isLogin(this)) {
                PrintLog.printError("NewsBlogDetailActivity", "hasLogin");
                CommonUtils.setWebViewCookie(this, this.temContentString);
            }

            this.webView.loadUrl(this.temContentString);
            SharedPreUtils.setBooleanToPre(this, "YOUR_APP_IDisFromRegist", false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(this.webView != null) {
            // The web view is paused along with the activity so its page does not keep running
            // while the screen is hidden.
            this.webView.onPause();
            this.webView.removeAudioFocus();
        }

    }
}
