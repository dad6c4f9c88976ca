/*
 * Result callbacks for a request; DataRequest invokes only loadString and systemError, both on the
 * main thread.
 */
package com.ixtalor.qingkcloud.general.listener;

import java.util.List;

import okhttp3.Request;

public interface HttpResultListener {
    void loadList(List list);

    void systemError(Request request, String errorInfo, Exception exception);

    void retLoad(String code);

    void loadString(String result);
}
