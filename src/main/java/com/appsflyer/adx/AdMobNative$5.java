package com.appsflyer.adx;

import android.view.View;

class AdMobNative$5 implements View.OnClickListener
{
	final AdMobNative outer;
	
	AdMobNative$5(final AdMobNative outer) {
        this.outer = outer;
    }
	
	@Override
    public void onClick(final View view) {
        if (this.outer.listener != null) {
            this.outer.listener.onClick();
        }
    }
}
