package com.appsflyer.adx;

import com.appsflyer.adf.BaseFullscreenAd;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.RequestCallback;

class InterstitialRequestCallback implements RequestCallback {
    private static final String[] logLabels;

    // Decodes the packed, XOR-masked strings; each segment after the first is prefixed by its length.
    static {
        String[] decoded = new String[2];
        String packed = "[Nnb~a\u0005SN'&b\u001di\u0002ismf\u0004I\u0018tws5\u0002E\u001dhslaPF\rtzzqJ\u0000";
        int length = packed.length();
        int start = 0;
        int segmentLength = 12;
        int count = 0;
        while (true) {
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 32;
                        break;
                    case 1:
                        key = 108;
                        break;
                    case 2:
                        key = 29;
                        break;
                    case 3:
                        key = 22;
                        break;
                    case 4:
                        key = 31;
                        break;
                    case 5:
                        key = 21;
                        break;
                    default:
                        key = 112;
                        break;
                }
                chars[i] = (char) (key ^ chars[i]);
                i++;
            } while (chars.length > i);
            decoded[count++] = new String(chars).intern();
            int next = start + segmentLength;
            if (next >= length) {
                break;
            }
            segmentLength = packed.charAt(next);
            start = next + 1;
        }
        logLabels = decoded;
    }

    final InterstitialAd owner;

    InterstitialRequestCallback(InterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(String secureResponse) {
        InterstitialAd.dispatchResponse(this.owner, secureResponse);
    }

    @Override
    public void onFailed() {
        boolean flag = InterstitialAd.abortFlag;
        String fallbackResponse = logLabels[0];
        LogUtils.log(logLabels[1] + fallbackResponse);
        InterstitialAd.dispatchResponse(this.owner, fallbackResponse);
        if (BaseFullscreenAd.stateFlag) {
            InterstitialAd.abortFlag = !flag;
        }
    }
}
