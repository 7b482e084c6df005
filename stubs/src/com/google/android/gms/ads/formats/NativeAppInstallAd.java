// Stand-in for the AdMob SDK's NativeAppInstallAd (an ad service that is not rebuilt here): an app-install ad
// that a test or example makes and queues with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class NativeAppInstallAd extends NativeAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final Image icon;
    private final CharSequence price;
    private final Double starRating;
    private final VideoController videoController = new VideoController();

    /**
     * Public constructor here; the SDK's class is abstract.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, Image icon, CharSequence price, Double starRating) {
        this.headline = headline;
        this.body = body;
        this.icon = icon;
        this.price = price;
        this.starRating = starRating;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public Image getIcon() {
        return icon;
    }

    public CharSequence getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
