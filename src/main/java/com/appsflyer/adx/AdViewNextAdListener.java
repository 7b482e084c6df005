package com.appsflyer.adx;

import com.appsflyer.adx.utils.InternalAdListerner;

/**
 * AdX ad view waterfall listener: a failed ad hands on to the next one
 *
 */
class AdViewNextAdListener implements InternalAdListerner {

        final AdViewResponseHandler handler;

        /**
         * Null for the last ad, where a failure simply ends the chain.
         */
        final BaseAd nextAd;

        AdViewNextAdListener(AdViewResponseHandler handler, BaseAd nextAd) {
                this.handler = handler;
                this.nextAd = nextAd;
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onClick() {
        }

        /**
         * A failure shows the next ad in the chain, if any.
         */
        @Override
        public void onFalse() {
                if (nextAd != null) {
                        nextAd.showAd();
                }
        }
}
