package com.ixtalor.qingkcloud.helper;

import android.app.Activity;

public class FixAdjustPan {
    public static void assistActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(16);
    }
}
