package com.appsflyer.adx;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.adf.BaseFullscreenAd;
import com.appsflyer.adx.utils.DeviceInfoUtils;
import com.appsflyer.adx.utils.RequestCallback;

import java.lang.reflect.InvocationTargetException;

public class InterstitialAd {

    public static boolean abortFlag;
    private static final String errorMessage;

    // Decodes the XOR-masked message.
    static {
        char[] chars = ";}\u001e\u0001f[A\u001bg\u0003\u0005xiQR}\u000f\u0001p[\u0015\u0013}J%w\\\\\u0004z\u001e\u001d4KZ\u001cg\u000f\u001c`".toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 100;
                    break;
                case 4:
                    key = 20;
                    break;
                case 5:
                    key = 40;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
            i++;
        } while (length > i);
        errorMessage = new String(chars).intern();
    }

    private Activity activity;
    protected OnAdListener adListener;
    private DeviceInfoUtils deviceInfo;
    private String placementId;
    private RequestCallback requestCallback;

    public InterstitialAd(Context context, String placementId) {
        boolean flag = abortFlag;
        if (flag || (context instanceof Activity)) {
            this.activity = (Activity) context;
            this.placementId = placementId;
            this.deviceInfo = new DeviceInfoUtils(context);
            this.requestCallback = new InterstitialRequestCallback(this);
            if (!flag) {
                return;
            }
            BaseFullscreenAd.stateFlag = !BaseFullscreenAd.stateFlag;
        }
        throw new RuntimeException(errorMessage);
    }

    static BaseFullscreenAd createAd(InterstitialAd interstitialAd, String className, String appId, String placementId) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, ClassNotFoundException {
        return interstitialAd.createAdInstance(className, appId, placementId);
    }

    private BaseFullscreenAd createAdInstance(String className, String appId, String placementId) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, ClassNotFoundException {
        try {
            return (BaseFullscreenAd) Class.forName(className).getConstructor(Activity.class, String.class, String.class, OnAdListener.class).newInstance(this.activity, appId, placementId, this.adListener);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static String getPlacementId(InterstitialAd interstitialAd) {
        return interstitialAd.placementId;
    }

    static void dispatchResponse(InterstitialAd interstitialAd, String secureResponse) {
        interstitialAd.processResponse(secureResponse);
    }

    private void processResponse(String secureResponse) {
        this.activity.runOnUiThread(new AdLoadTask(this, secureResponse));
    }

    static DeviceInfoUtils getDeviceInfo(InterstitialAd interstitialAd) {
        return interstitialAd.deviceInfo;
    }

    static RequestCallback getRequestCallback(InterstitialAd interstitialAd) {
        return interstitialAd.requestCallback;
    }

    public void setAdListener(OnAdListener adListener) {
        this.adListener = adListener;
    }

    public void showAd() {
        new Thread(new PostDeviceInfoTask(this)).start();
    }
}
