/*
 * Sets the window's soft-input mode to adjust-resize, replacing any mode, state bits included,
 * taken from the manifest.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.view.WindowManager;

public class FixAdjustPan {
    public static void assistActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
