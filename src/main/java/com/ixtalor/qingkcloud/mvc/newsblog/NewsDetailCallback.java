/*
 * Handles the news detail reply for NewsBlogDetailActivity, writing straight into its fields. Both
 * paths first remove the loading bar. On ret 100 the body becomes a NewsBlogBean whose details URL
 * is loaded into the web view; otherwise the server message is shown without quotes.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.general.listener.HttpResultListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class NewsDetailCallback implements HttpResultListener {
    final NewsBlogDetailActivity activity;

    NewsDetailCallback(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception exception) {
        this.activity.showLoadingView(false, this.activity.newsblogDetailLayout);
        this.activity.showTips("加载失败，请稍候重试");
    }

    @Override
    public void retLoad(String code) {
    }

    @Override
    public void loadString(String result) {
        this.activity.showLoadingView(false, this.activity.newsblogDetailLayout);
        String results = GsonUtils.getNoteJsonString(result, "results");
        // ret is compared as JSON text, so the number 100 gives "100" and matches, while the
        // string "100" keeps its quotes and does not.
        if(!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            this.activity.showTips(CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")));
            return;
        }
        this.activity.item = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), NewsBlogBean.class);
        this.activity.temContentString = this.activity.item.getDetailsUrl();
        // The token cookie is set before loadUrl so the first page request already carries it;
        // guests load without it.
        if(CommonUtils.isLogin(this.activity)) {
            CommonUtils.setWebViewCookie(this.activity, this.activity.temContentString);
        }
        this.activity.webView.loadUrl(this.activity.temContentString);
    }
}
