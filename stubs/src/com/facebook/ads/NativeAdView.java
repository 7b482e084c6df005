// Stand-in for Facebook Audience Network's NativeAdView (an ad service that is not rebuilt here): its view types.
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_100(100), HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
