package com.appsflyer.adx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// The placeholders shown where an ad's own image can't be had.
public class ResourceUtils {
    /**
     * Decoded once, when the class loads, from files beside this class.
     */
    public static final Bitmap DEFAULT_BLANK_ICON = load("blank_icon.png");
    public static final Bitmap DEFAULT_BACKGOUND = load("background.png");

    private static Bitmap load(String name) {
        return BitmapFactory.decodeStream(ResourceUtils.class.getResourceAsStream(name));
    }
}
