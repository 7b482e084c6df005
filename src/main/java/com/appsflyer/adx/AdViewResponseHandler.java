package com.appsflyer.adx;

import com.appsflyer.adx.utils.JSONUtils;
import com.appsflyer.adx.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdX ad view response handler
 *
 */
class AdViewResponseHandler implements Runnable {

        private static final String[] strings;

        static {
                String[] decoded = new String[5];
                int count = unpackStrings("\u0001es`RsG!oV~Rv]`\u0004.`Hl\u0003!eV", 15, decoded, 0);
                unpackStrings("3uD}Bw\u0004$`Qh", 6, decoded, count);
                strings = decoded;
        }

        final AdView adView;

        final String response;

        AdViewResponseHandler(AdView adView, String response) {
                this.adView = adView;
                this.response = response;
        }

        // The packed string holds XOR-encoded chunks, each followed by the length of the next one.
        private static int unpackStrings(String packed, int firstLength, String[] out, int count) {
                int start = 0;
                int chunkLength = firstLength;
                while (true) {
                        out[count++] = decodeString(packed.substring(start, start + chunkLength));
                        int end = start + chunkLength;
                        if (end >= packed.length()) {
                                return count;
                        }
                        chunkLength = packed.charAt(end);
                        start = end + 1;
                }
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
                                return 64;
                        case 1:
                                return 1;
                        case 2:
                                return 37;
                        case 3:
                                return 9;
                        case 4:
                                return 55;
                        case 5:
                                return 4;
                        default:
                                return 103;
                }
        }

        @Override
        public void run() {
                boolean flipFlag = AdMobNative.flipFlag;
                try {
                        LogUtils.log(strings[0] + response);
                        JSONObject responseJSON = new JSONObject(response);

                        String adNetworksKey = strings[3];
                        if (!flipFlag) {
                                if (responseJSON.has(strings[3]) && responseJSON.getInt(strings[3]) == 0) {
                                        return;
                                }
                                adNetworksKey = strings[2];
                        }

                        JSONArray adNetworks = JSONUtils.sort(responseJSON.getJSONArray(adNetworksKey), new AdViewOrderComparator(this));

                        // the first ad is shown; each following ad is chained as the fallback of the previous one
                        BaseAd firstAd = null;
                        BaseAd lastAd = null;

                        int i = 0;

                        while (i < adNetworks.length()) {
                                try {
                                        JSONObject adNetwork = (JSONObject) adNetworks.get(i);
                                        String className = adNetwork.getString(strings[1]);
                                        String data = adNetwork.getString(strings[4]);
                                        if (flipFlag) {
                                                break;
                                        }

                                        if (firstAd == null) {
                                                firstAd = AdView.createAdFor(adView, className, data);
                                        } else if (lastAd == null) {
                                                lastAd = AdView.createAdFor(adView, className, data);
                                                firstAd.setListener(new AdViewNextAdListener(this, lastAd));
                                        } else {
                                                BaseAd nextAd = AdView.createAdFor(adView, className, data);
                                                if (nextAd != null) {
                                                        lastAd.setListener(new AdViewNextAdListener(this, nextAd));
                                                        lastAd = nextAd;
                                                }
                                        }
                                } catch (Exception e) {
                                        LogUtils.log(e);
                                }
                                ++i;
                        }

                        firstAd.showAd();
                        return;
                } catch (Exception e) {
                        LogUtils.log(e);
                }

        }
}
