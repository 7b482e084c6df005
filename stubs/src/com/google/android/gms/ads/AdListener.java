// Stand-in for the AdMob SDK's AdListener (an ad service that is not rebuilt here): the members this project calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
