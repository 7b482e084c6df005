package com.appsflyer.adx;

/**
 * AdX ad view refresh task
 *
 */
class AdViewRefreshTask implements Runnable {
        private static final String paramKey = decodeString("<\"q\u0005bhW85F");

        final AdView adView;

        AdViewRefreshTask(AdView adView) {
                this.adView = adView;
        }

        private static String decodeString(String encoded) {
                char[] chars = encoded.toCharArray();
                int index = 0;
                do {
                        chars[index] = (char) (keyAt(index) ^ chars[index]);
                        index++;
                } while (index < chars.length);
                return new String(chars).intern();
        }

        private static int keyAt(int index) {
                switch (index % 7) {
                        case 0:
                                return 93;
                        case 1:
                                return 70;
                        case 2:
                                return 46;
                        case 3:
                                return 119;
                        case 4:
                                return 7;
                        case 5:
                                return 14;
                        default:
                                return 37;
                }
        }

        @Override
        public void run() {
                adView.showAd();

                long refreshPeriod = Long.parseLong(AdView.getParams(adView).get(paramKey));
                AdView.getHandler(adView).postDelayed(this, refreshPeriod);
        }
}
