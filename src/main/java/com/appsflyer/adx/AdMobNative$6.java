package com.appsflyer.adx;

import android.view.View;

import com.appsflyer.adx.utils.InternalAdListerner;

class AdMobNative$6 implements View.OnClickListener
{
	final AdMobNative outer;
	
	AdMobNative$6(final AdMobNative outer) {
        this.outer = outer;
    }
	
	@Override
    public void onClick(final View view) {
		final boolean flipFlag = AdMobNative.flipFlag;
        InternalAdListerner listener = this.outer.listener;
		if (!flipFlag || listener == null) {
			if (listener == null) {
				return;
			}
			listener = this.outer.listener;
		}
		listener.onClick();
    }
}
