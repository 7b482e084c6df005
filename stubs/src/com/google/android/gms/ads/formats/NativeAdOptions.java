// Stand-in for the AdMob SDK's NativeAdOptions (an ad service that is not rebuilt here): the members this project calls.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
