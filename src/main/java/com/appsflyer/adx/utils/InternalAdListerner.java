/*
 * Signals a waterfall entry sends internally: shown, clicked, or failed, where failed means the
 * next entry should run.
 */
package com.appsflyer.adx.utils;

public interface InternalAdListerner {
    void onShow();

    void onClick();

    void onFalse();
}
