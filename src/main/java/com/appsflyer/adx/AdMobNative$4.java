package com.appsflyer.adx;

import com.google.android.gms.ads.VideoController;

class AdMobNative$4 extends VideoController.VideoLifecycleCallbacks
{
	final AdMobNative outer;
	
	AdMobNative$4(final AdMobNative outer) {
        this.outer = outer;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
