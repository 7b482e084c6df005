package com.appsflyer.adx;

import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.RequestCallback;

/**
 * AdX ad view request callback
 *
 */
class AdViewRequestCallback implements RequestCallback {

        private static final String[] strings;

        static {
                String[] decoded = new String[2];
                unpackStrings("/\u0009\u0016Mq\u000b4'\u0009_\u0009m\u0017\u0015O3Pu\u0008a&N\u0014Lu\u000c5tM\u0004P|\u001a%n\u000b", 12, decoded, 0);
                strings = decoded;
        }

        final AdView adView;

        AdViewRequestCallback(AdView adView) {
                this.adView = adView;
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
                                return 84;
                        case 1:
                                return 43;
                        case 2:
                                return 101;
                        case 3:
                                return 57;
                        case 4:
                                return 16;
                        case 5:
                                return 127;
                        default:
                                return 65;
                }
        }

        @Override
        public void onCompleted(String result) {
                AdView.onRequestCompleted(adView, result);
        }

        @Override
        public void onFailed() {
                String response = strings[0];
                LogUtils.log(strings[1] + response);
                AdView.onRequestCompleted(adView, response);
        }
}
