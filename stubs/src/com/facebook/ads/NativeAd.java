// Stand-in for Facebook Audience Network's NativeAd (an ad service that is not rebuilt here): an ad that a
// test or example makes and queues with NativeAdsManager.queueAd.
package com.facebook.ads;

public class NativeAd extends NativeAdBase {
    public NativeAd(String title, String body) {
        super(title, body);
    }

    public enum MediaCacheFlag {
        ALL
    }
}
