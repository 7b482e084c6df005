/*
 * Holds static flags and reads settings: the API base URL from a system property, and the AdMob
 * and Facebook test-device ids from the app's manifest meta-data. AdTestSupport clears
 * APP_IN_BACKGROUND before each test. AdViewTest shows that no banner request is made while it is
 * true.
 */
package com.appsflyer.adx.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class UtilsX {
    /**
     * Public and mutable; tests set it directly.
     */
    public static boolean APP_IN_BACKGROUND;
    public static boolean controlFlag = false;

    // The ad server's address; the system property points it at another server.
    public static String getApiUrl() {
        return System.getProperty("adx.api.url", "https://localhost:8443/");
    }

    public static String getAdmobTestDeviceV2(Context context) {
        return getMetaData(context, "adx.admob.test.device");
    }

    public static String getFacebookTestDeviceV2(Context context) {
        return getMetaData(context, "adx.facebook.test.device");
    }

    /**
     * Returns an empty string when the bundle or the key is missing, or when the lookup throws
     * (after logging the exception). toString lets an int or boolean meta-data value come back as
     * text too.
     */
    private static String getMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get(name) != null) {
                return metaData.get(name).toString();
            }
        } catch (Exception e) {
            LogUtils.log(e);
        }
        return "";
    }
}
