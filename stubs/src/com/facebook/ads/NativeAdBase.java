// Stand-in for Facebook Audience Network's NativeAdBase, the base class of its native ads (an ad service that is
// not rebuilt here): the ad's title and text.
package com.facebook.ads;

public class NativeAdBase {
    private final String title;
    private final String body;

    public NativeAdBase(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }
}
