/*
 * Callback that hands a Facebook NativeAdBase and a LinearLayout to its implementer.
 */
package com.appsflyer.adx;

import android.widget.LinearLayout;

import com.facebook.ads.NativeAdBase;

public interface OnNativeFacebookListener {
    void onSuccess(NativeAdBase nativeAd, LinearLayout rootLayout);
}
