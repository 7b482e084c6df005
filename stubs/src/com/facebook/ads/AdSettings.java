// Stand-in for Facebook Audience Network's AdSettings (an ad service that is not rebuilt here): keeps the test devices.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static final List<String> testDevices = new ArrayList<>();

    public static synchronized void addTestDevices(List<String> deviceIds) {
        testDevices.addAll(deviceIds);
    }

    public static synchronized List<String> getTestDevices() {
        return new ArrayList<>(testDevices);
    }
}
