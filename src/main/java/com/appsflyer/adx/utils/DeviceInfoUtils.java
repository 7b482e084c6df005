/*
 * Gathers the app's package name, SDK level, device model and default-locale language into a map,
 * using the context given at construction.
 */
package com.appsflyer.adx.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfoUtils {
    private Context context;

    public DeviceInfoUtils(Context context) {
        this.context = context;
    }

    // The device fields that go with every ad request.
    public Map<String, String> creatDeviceInfoParams() {
        // A fresh map on every call, so a caller may add request fields to it.
        Map<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        // String.valueOf turns a null MODEL into the text "null" instead of failing.
        params.put("model", String.valueOf(Build.MODEL));
        params.put("language", Locale.getDefault().getLanguage());
        return params;
    }
}
