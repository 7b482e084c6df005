// Stand-in for the AdMob SDK's NativeContentAd (an ad service that is not rebuilt here): a content ad that a
// test or example makes and queues with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {
    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence advertiser;
    private final List<Image> images;
    private final Image logo;

    /**
     * Public constructor here; the SDK's class is abstract.
     */
    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence advertiser, List<Image> images, Image logo) {
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.images = images;
        this.logo = logo;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getAdvertiser() {
        return advertiser;
    }

    public List<Image> getImages() {
        return images;
    }

    public Image getLogo() {
        return logo;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
