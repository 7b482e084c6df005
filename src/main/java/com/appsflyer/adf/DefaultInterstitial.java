/*
 * Shows the house ad full screen. showAd builds a Default into a LinearLayout that is the content
 * of a full-screen Dialog, and registers this object as both the Default's view listener and its
 * internal listener. The dialog appears only when the Default reports onDisplayed. onError goes on
 * to the public listener, onFalse to the waterfall listener, and a click dismisses the dialog.
 */
package com.appsflyer.adf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.appsflyer.adx.Ad;
import com.appsflyer.adx.Default;
import com.appsflyer.adx.OnAdListener;
import com.appsflyer.adx.OnAdViewListener;
import com.appsflyer.adx.utils.InternalAdListerner;

import java.util.HashMap;

/**
 * The house ad shown full screen: a Default in a full-screen dialog, which a tap closes
 *
 */
public class DefaultInterstitial extends BaseFullscreenAd implements OnAdViewListener, InternalAdListerner {

    private Dialog dialog;

    public DefaultInterstitial(Activity activity, String appId, String placementId, OnAdListener adListener) {
        super(activity, appId, placementId, adListener);
    }

    @Override
    public void showAd() {
        LinearLayout container = new LinearLayout(activity);
        // A new dialog is made on every call, so the field always refers to the latest one;
        // onDisplayed and onClick act on that one only.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(container);
        Default ad = new Default(activity, appId, placementId, new HashMap<String, String>(), container, this);
        ad.setListener(this);
        ad.showAd();
    }

    @Override
    public void onDisplayed(Ad ad) {
        // Shown here rather than in showAd, so a Default that fails never puts an empty dialog on
        // screen.
        dialog.show();
        if (adListener != null) {
            adListener.onDisplayed(ad);
        }
    }

    @Override
    public void onError(Ad ad) {
        if (adListener != null) {
            adListener.onError(ad);
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
        // Relies on showAd having set dialog; the tap closes the dialog, and DefaultTest shows the
        // Default itself opens the link.
        dialog.dismiss();
    }

    @Override
    public void onFalse() {
        if (waterFallAdListener != null) {
            waterFallAdListener.onFalse();
        }
    }
}
