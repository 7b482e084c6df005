/*
 * Outcome of an asynchronous request: the result string on success, or a failure with no detail.
 */
package com.appsflyer.adx.utils;

public interface RequestCallback {
    void onCompleted(String result);

    void onFailed();
}
