package com.appsflyer.adx;

import com.appsflyer.adf.BaseFullscreenAd;
import com.appsflyer.adx.utils.JSONUtils;
import com.appsflyer.adx.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AdLoadTask implements Runnable {
    private static final String[] labels;

    // Decodes two packed, XOR-masked strings; each segment after the first is prefixed by its length.
    static {
        String[] decoded = new String[5];
        String packed = "\u00100*N\u0006\r%&_5\u0002\u0004\u001a03J";
        int length = packed.length();
        int start = 0;
        int segmentLength = 4;
        int count = 0;
        boolean secondPart = false;
        while (true) {
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int i = 0;
            do {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 126;
                        break;
                    case 1:
                        key = 81;
                        break;
                    case 2:
                        key = 71;
                        break;
                    case 3:
                        key = 43;
                        break;
                    case 4:
                        key = 64;
                        break;
                    case 5:
                        key = 113;
                        break;
                    default:
                        key = 97;
                        break;
                }
                chars[i] = (char) (key ^ chars[i]);
                i++;
            } while (chars.length > i);
            decoded[count++] = new String(chars).intern();
            int next = start + segmentLength;
            if (next < length) {
                segmentLength = packed.charAt(next);
                start = next + 1;
            } else if (!secondPart) {
                packed = "7?3N2\u0002\u0015\u0017%.J,Q\u0013\u001b\"7D.\u0002\u0004Dq\u0003\u001f54";
                length = packed.length();
                segmentLength = 23;
                start = 0;
                secondPart = true;
            } else {
                break;
            }
        }
        labels = decoded;
    }

    final InterstitialAd owner;
    final String responseBody;

    AdLoadTask(InterstitialAd owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }


    @Override
    public void run() {
        boolean flag = InterstitialAd.abortFlag;
        try {
            LogUtils.log(labels[3] + this.responseBody);
            JSONObject root = new JSONObject(this.responseBody);
            String groupKey = labels[1];
            if (!flag) {
                if (root.has(labels[1]) && root.getInt(labels[1]) == 0) {
                    return;
                }
                groupKey = labels[4];
            }
            JSONArray adsGroup = JSONUtils.sort(root.getJSONArray(groupKey), new AdSortComparator(this));
            BaseFullscreenAd firstAd = null;
            BaseFullscreenAd lastAd = null;
            // The first ad is shown; every later ad is handed to the listener of the ad created before it.
            for (int index = 0; index < adsGroup.length(); index++) {
                try {
                    JSONObject adObject = (JSONObject) adsGroup.get(index);
                    String adClassName = adObject.getString(labels[0]);
                    String appId = adObject.getString(labels[2]);
                    if (flag) {
                        break;
                    }
                    if (firstAd == null) {
                        firstAd = InterstitialAd.createAd(this.owner, adClassName, appId, InterstitialAd.getPlacementId(this.owner));
                    } else if (lastAd == null) {
                        lastAd = InterstitialAd.createAd(this.owner, adClassName, appId, InterstitialAd.getPlacementId(this.owner));
                        if (lastAd != null) {
                            firstAd.setWaterFallAdListener(new InterstitialNextAdListener(this, lastAd));
                        }
                    } else {
                        BaseFullscreenAd nextAd = InterstitialAd.createAd(this.owner, adClassName, appId, InterstitialAd.getPlacementId(this.owner));
                        if (nextAd != null) {
                            lastAd.setWaterFallAdListener(new InterstitialNextAdListener(this, nextAd));
                            lastAd = nextAd;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(e);
                    if (flag) {
                        break;
                    }
                }
            }
            firstAd.showAd();
        } catch (Exception e2) {
            LogUtils.logError(e2);
        }
    }
}
