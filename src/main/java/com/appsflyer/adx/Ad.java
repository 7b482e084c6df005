package com.appsflyer.adx;

/**
 * The network and id of an ad that was shown or failed
 *
 */
public class Ad {
        /**
         * The network name is what listeners report, such as "Default" or "AdMobNative".
         */
        public final String network;
        public final String id;

        public Ad(String network, String id) {
                this.network = network;
                this.id = id;}
}
