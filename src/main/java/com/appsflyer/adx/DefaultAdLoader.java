package com.appsflyer.adx;

import android.app.Activity;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.NetworkUtils;
import com.appsflyer.adx.utils.UtilsX;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DefaultAdLoader
        implements Runnable {
    private static final String[] keys;

    static {
        String[] decoded = new String[8];
        int count = unpack("\u000bN\u0001#cwM\rc\u00176nr^\u0006\u0009_\u0010+xp\u0002\u0009X\u0008\u0003Y\u001d5xl_\u001b", 14, decoded, 0);
        unpack("\u0000S\u00111rAY\u0001[;*r\u007f_7U\u0009#p{\u0006\u001bH\u00056bm\u000c\u0018P\u0005!rs^\u0006H;+s\u0007\u000cY\u0002#brO", 20, decoded, count);
        keys = decoded;
    }

    final Default owner;

    DefaultAdLoader(Default owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean flipFlag = AdMobNative.flipFlag;
        try {
            Map<String, String> postData = Default.getDeviceInfo(owner).creatDeviceInfoParams();
            postData.put(keys[1], keys[7]);
            postData.put(keys[3], owner.keywords);
            postData.put(keys[6], owner.placementId);
            postData.put(keys[0], keys[4]);

            String response = NetworkUtils.postEncryptedContent(UtilsX.getApiUrl(),
                    postData);
            JSONObject json = new JSONObject(response);

            String adKey = keys[5];
            if (!flipFlag) {
                if (json.has(adKey) && json.getInt(keys[5]) == 0)
                    throw new JSONException(response);
                adKey = keys[2];
            }
            JSONObject adResponse = json.getJSONObject(adKey);
            ((Activity) owner.context).runOnUiThread(new DefaultAdRenderer(this, adResponse));
        } catch (Exception ex) {
            if (!flipFlag) {
                if (owner.adViewListener != null) {
                    owner.adViewListener.onError(new Ad(
                            Default.getNetworkName(owner), owner.placementId));
                }
            }
            InternalAdListerner listener = owner.internalListener;
            if (!flipFlag) {
                if (listener != null) {
                    owner.internalListener.onFalse();
                }
            } else {
                listener.onFalse();
            }
            LogUtils.log(ex);
        }
    }

    // Splits a packed table into length-prefixed chunks and decodes each one
    private static int unpack(String packed, int length, String[] out, int index) {
        int start = 0;
        while (true) {
            out[index++] = decode(packed.substring(start, start + length));
            int next = start + length;
            if (next >= packed.length()) {
                return index;
            }
            length = packed.charAt(next);
            start = next + 1;
        }
    }

    // Reverses the repeating 7-byte XOR key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 66;
                    break;
                case 4:
                    key = 23;
                    break;
                case 5:
                    key = 30;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

}
