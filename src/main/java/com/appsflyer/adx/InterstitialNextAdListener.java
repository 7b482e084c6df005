package com.appsflyer.adx;

import com.appsflyer.adf.BaseFullscreenAd;
import com.appsflyer.adx.utils.InternalAdListerner;

// Interstitial waterfall listener: a failed fullscreen ad hands on to the next one.
class InterstitialNextAdListener implements InternalAdListerner {
    final AdLoadTask owner;
    /**
     * Null for the last fullscreen ad, where a failure ends the chain.
     */
    final BaseFullscreenAd nextAd;

    InterstitialNextAdListener(AdLoadTask owner, BaseFullscreenAd nextAd) {
        this.owner = owner;
        this.nextAd = nextAd;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onFalse() {
        // A failure shows the next fullscreen ad, if any.
        if (nextAd != null) {
            nextAd.showAd();
        }
    }
}
