package com.appsflyer.adx;

import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.NetworkUtils;
import com.appsflyer.adx.utils.UtilsX;

import java.util.Map;

class PostDeviceInfoTask implements Runnable {
    private static final String[] keys;

    // Decodes the packed, XOR-masked strings; each segment after the first is prefixed by its length.
    static {
        String[] decoded = new String[3];
        String packed = "\u0012?\u0012dfb6\u000c',ng\u000c\u000b=\u0007bq|'\u000b'\u001afo\u0006\u00030\u0007nla";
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
                        key = 98;
                        break;
                    case 1:
                        key = 83;
                        break;
                    case 2:
                        key = 115;
                        break;
                    case 3:
                        key = 7;
                        break;
                    case 4:
                        key = 3;
                        break;
                    case 5:
                        key = 15;
                        break;
                    default:
                        key = 83;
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
        keys = decoded;
    }

    final InterstitialAd owner;

    PostDeviceInfoTask(InterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Map<String, String> deviceInfo = InterstitialAd.getDeviceInfo(this.owner).creatDeviceInfoParams();
            deviceInfo.put(keys[2], keys[1]);
            deviceInfo.put(keys[0], InterstitialAd.getPlacementId(this.owner));
            NetworkUtils.postEncryptedContent(UtilsX.getApiUrl(), deviceInfo, InterstitialAd.getRequestCallback(this.owner));
        } catch (Exception e) {
            try {
                LogUtils.log(e);
            } catch (Exception e1) {
                LogUtils.log(e1);
            }
        }
    }
}
