// Stand-in for Facebook Audience Network's NativeAdsManager (an ad service that is not rebuilt here): it
// delivers, on the main thread, the ads that the running test or example queued with queueAd, and reports
// no fill when none is.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class NativeAdsManager {
    private static final Deque<NativeAd> queued = new ArrayDeque<>();

    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    /**
     * The context and placement id are ignored; ads come only from queueAd.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public static synchronized void queueAd(NativeAd ad) {
        queued.add(ad);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAd.MediaCacheFlag flag) {
        synchronized (NativeAdsManager.class) {
            while (ads.size() < count && !queued.isEmpty()) {
                ads.add(queued.poll());
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ads.isEmpty()) {
                    listener.onAdError(AdError.NO_FILL);
                } else {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        return ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
