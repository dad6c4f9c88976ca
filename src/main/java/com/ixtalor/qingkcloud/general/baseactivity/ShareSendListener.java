/*
 * Click handler holding an activity and an intent fixed at construction; each click starts that
 * intent from the activity, here the share chooser built in BaseActivity.shareAction.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ShareSendListener implements View.OnClickListener {
    final Activity activity;
    final Intent intent;

    ShareSendListener(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(this.intent);
    }
}
