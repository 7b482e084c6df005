/*
 * Lets a caller receive a filled AdMob native view and the target layout instead of having the
 * view placed, with one callback per AdMob native format. NativeAdsTest shows the container stays
 * empty.
 */
package com.appsflyer.adx;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

public interface OnNativeAdmobListener {
    void onAppInstallAdSuccess(NativeAppInstallAdView adView, LinearLayout rootLayout);

    void onContentAdSuccess(NativeContentAdView adView, LinearLayout rootLayout);
}
