/*
 * Click handler that simply finishes the given news detail screen, without stepping back through
 * its web history.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NewsBlogDetailActivity activity;

    CloseClickListener(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
