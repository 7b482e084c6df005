// Stand-in for Facebook Audience Network's NativeAdViewAttributes (an ad service that is not rebuilt here):
// the colours that a NativeAdScrollView applies.
package com.facebook.ads;

import android.graphics.Color;

public class NativeAdViewAttributes {
    int backgroundColor = Color.WHITE;
    int titleTextColor = Color.BLACK;
    int descriptionTextColor = Color.DKGRAY;
    int buttonColor = Color.BLUE;
    int buttonTextColor = Color.WHITE;

    /**
     * The flag is ignored in this stub, whereas Audience Network uses it to decide whether video
     * autoplays.
     */
    public NativeAdViewAttributes setAutoplay(boolean autoplay) {
        return this;
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        descriptionTextColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        buttonColor = color;
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
