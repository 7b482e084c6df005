/*
 * Base for one entry of the interstitial waterfall. It holds the Activity, the app and placement
 * ids, and the public OnAdListener given at construction. It also holds an InternalAdListerner,
 * set afterwards, that a subclass calls to pass control to the next entry. Subclasses supply
 * showAd.
 */
package com.appsflyer.adf;

import android.app.Activity;

import com.appsflyer.adx.OnAdListener;
import com.appsflyer.adx.utils.InternalAdListerner;

/**
 * One fullscreen network of the interstitial waterfall
 *
 */
public abstract class BaseFullscreenAd {

    public static boolean stateFlag;

    protected Activity activity;
    protected String appId;
    protected String placementId;
    protected OnAdListener adListener;
    protected InternalAdListerner waterFallAdListener;

    public BaseFullscreenAd(Activity activity, String appId, String placementId, OnAdListener adListener) {
        this.activity = activity;
        this.appId = appId;
        this.placementId = placementId;
        this.adListener = adListener;
    }

    /**
     * Optional; DefaultInterstitial checks it for null before forwarding onFalse.
     */
    public void setWaterFallAdListener(InternalAdListerner waterFallAdListener) {
        this.waterFallAdListener = waterFallAdListener;
    }

    public abstract void showAd();
}
