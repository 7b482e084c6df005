// Stand-in for the AdMob SDK's NativeAppInstallAdView (an ad service that is not rebuilt here): a plain
// FrameLayout that keeps the asset views it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps and returns the asset views it is given.
 */
public class NativeAppInstallAdView extends FrameLayout {
    private View headlineView, bodyView, iconView, priceView, starRatingView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setMediaView(MediaView view) {
    }

    /**
     * Ignored here, unlike the SDK, which ties the ad to this view.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
