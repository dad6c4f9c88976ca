/*
 * Shares the current news item: it builds a share link and text from the activity's item and
 * passes them, with the item's icon, to the activity's shareAction.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;

class ShareClickListener implements View.OnClickListener {
    final NewsBlogDetailActivity activity;

    ShareClickListener(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String detailsUrl = this.activity.item.getDetailsUrl();
        if(!CommonUtils.isEmpty(detailsUrl)) {
            // The tracking parameter is joined with & when the URL already has a query, and with ?
            // otherwise; for example, detail?id=5 becomes detail?id=5&shareSource=sampleapp, while
            // an empty URL is left unchanged.
            if(detailsUrl.contains("?")) {
                detailsUrl = detailsUrl + "&shareSource=sampleapp";
            } else {
                detailsUrl = detailsUrl + "?shareSource=sampleapp";
            }
        }

        // Adding an empty string to the title and icon turns a null value into the text null
        // rather than passing null on.
        String shareText = "我在#示例新闻#读" + this.activity.item.getNewsTitle();
        this.activity.shareAction(this.activity, this.activity.newsblogDetailLayout, this.activity.item.getNewsTitle() + "", shareText, this.activity.item.getIcon() + "", detailsUrl, "newsDetail");
    }
}
