package com.appsflyer.adx;

import android.widget.LinearLayout;

import com.facebook.ads.j;

public interface OnNativeFacebookListener {
    void onSuccess(j adView, LinearLayout rootLayout);
}
