/*
 * Public interstitial callbacks; each Ad names the network that was shown or that failed.
 */
package com.appsflyer.adx;

public interface OnAdListener {
    void onDisplayed(Ad ad);

    void onError(Ad ad);
}
