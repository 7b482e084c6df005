package com.appsflyer.adx;

import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.NetworkUtils;
import com.appsflyer.adx.utils.UtilsX;

import java.util.Map;

/**
 * AdX ad view request task
 *
 */
class AdViewRequestTask implements Runnable {

        private static final String[] strings;

        static {
                String[] decoded = new String[4];
                int count = unpackStrings("VlRH3K v\u007fV\u00015K]UnEJ;W\u0012BaB\r|K\u0012\u0017nB\u0001.@\u000cBjUU", 6, decoded, 0);
                unpackStrings("GcGB9H\u0018Y{yH8\u0006UnHO9W", 12, decoded, count);
                strings = decoded;
        }

        final AdView view;

        AdViewRequestTask(AdView view) {
                this.view = view;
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
                                return 55;
                        case 1:
                                return 15;
                        case 2:
                                return 38;
                        case 3:
                                return 33;
                        case 4:
                                return 92;
                        case 5:
                                return 37;
                        default:
                                return 125;
                }
        }

        @Override
        public void run() {
                if (!AdMobNative.flipFlag) {
                        if (UtilsX.APP_IN_BACKGROUND) {
                                LogUtils.log(strings[1]);
                                return;
                        }

                        try {Map<String, String> params = AdView.getDeviceInfoUtils(view).creatDeviceInfoParams();
                        params.put(strings[0], strings[3]);
                                params.put(strings[2], AdView.getPlacementId(view));
                                NetworkUtils.postEncryptedContent(UtilsX.getApiUrl(), params, AdView.getRequestCallback(view));
                        } catch (Exception e) {
                                LogUtils.log(e);
                        }
                }

        }
}
