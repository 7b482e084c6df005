/*
 * Public banner and native callbacks; each Ad names the network that was shown or that failed.
 */
package com.appsflyer.adx;

public interface OnAdViewListener {
    void onDisplayed(Ad ad);

    void onError(Ad ad);
}
