/*
 * Base for one network of the banner and native waterfall. The constructor stores the context, ad
 * unit id, placement, config map, target container and public view listener, and it reads the ad
 * size out of the config. Subclasses supply showAd and setListener; listener and internalListener
 * are left for them to fill.
 */
package com.appsflyer.adx;

import android.content.Context;
import android.widget.LinearLayout;

import com.appsflyer.adx.utils.InternalAdListerner;

import java.util.HashMap;

/**
 * One network of the AdX waterfall
 *
 */
public abstract class BaseAd {

        public static final boolean testMode = false;
        public static boolean toggleFlag;

        protected Context context;
        protected String adUnitId;
        protected String keywords;
        protected String placementId;
        protected HashMap<String, String> adConfig;
        protected LinearLayout container;
        protected LinearLayout adContainer;
        /**
         * Stays empty when the config is null or has no AD_SIZE entry.
         */
        protected String adSize = "";
        protected InternalAdListerner listener;
        protected InternalAdListerner internalListener;
        protected OnAdViewListener adViewListener;

        public BaseAd(Context context, String adUnitId, String placementId, HashMap<String, String> adConfig,
                      LinearLayout container, OnAdViewListener adViewListener) {
                this.context = context;
                this.adUnitId = adUnitId;
                // keywords starts as the ad unit id; DefaultTest passes strings such as
                // "house-app" in this slot.
                this.keywords = adUnitId;
                this.placementId = placementId;
                this.adConfig = adConfig;
                this.container = container;
                // container and adContainer begin as the same layout object.
                this.adContainer = container;
                this.adViewListener = adViewListener;
                // A null config is accepted. For example, a config of {AD_SIZE: "small"} sets
                // adSize to "small".
                if (adConfig != null && adConfig.get(AdView.AD_SIZE) != null) {
                        this.adSize = adConfig.get(AdView.AD_SIZE);}}

        public abstract void showAd();

        public abstract void setListener(InternalAdListerner listener);
}
