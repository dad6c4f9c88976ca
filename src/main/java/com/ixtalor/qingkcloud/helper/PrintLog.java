/*
 * Writes a message to the Android log at error priority under tag.
 */
package com.ixtalor.qingkcloud.helper;

import android.util.Log;

public class PrintLog {
    public static void printError(String tag, String message) {
        Log.e(tag, message);
    }
}
