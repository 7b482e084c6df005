// Stand-in for the AdMob SDK's AdLoader (an ad service that is not rebuilt here): it delivers, on the main
// thread, the ad that the running test or example queued with queueAd, and fails with no fill when none is.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayDeque;
import java.util.Deque;

public class AdLoader {
    private static final Deque<NativeAd> queued = new ArrayDeque<>();
    private static AdRequest lastRequest;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public static synchronized void queueAd(NativeAd ad) {
        queued.add(ad);
    }

    public static synchronized AdRequest getLastRequest() {
        return lastRequest;
    }

    private static synchronized NativeAd nextAd(AdRequest request) {
        lastRequest = request;
        return queued.poll();
    }

    public void loadAd(AdRequest request) {
        final NativeAd ad = nextAd(request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad instanceof NativeAppInstallAd && builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
                } else if (ad instanceof NativeContentAd && builder.contentListener != null) {
                    builder.contentListener.onContentAdLoaded((NativeContentAd) ad);
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are ignored here; the real AdLoader requests ads for that ad
         * unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped in this stub, while the real builder applies them to the native
         * ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
