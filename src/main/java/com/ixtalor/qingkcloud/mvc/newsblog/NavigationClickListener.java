/*
 * Toolbar navigation handler for the news detail screen: steps back one page in its web view while
 * history allows, and finishes the screen once none remains.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final NewsBlogDetailActivity activity;

    NavigationClickListener(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.finish();
        }
    }
}
