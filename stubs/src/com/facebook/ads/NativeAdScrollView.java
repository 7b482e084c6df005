// Stand-in for Facebook Audience Network's NativeAdScrollView (an ad service that is not rebuilt here): a
// plain LinearLayout, as high as its type, that shows each loaded ad's title, text and button in the given colours.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type, NativeAdViewAttributes attributes) {
        super(context);
        setOrientation(VERTICAL);
        setMinimumHeight((int) (type.getHeight() * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(attributes.backgroundColor);
        for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
            NativeAd ad = manager.nextNativeAd();
            addText(context, ad.getAdTitle(), attributes.titleTextColor, 0);
            addText(context, ad.getAdBody(), attributes.descriptionTextColor, 0);
            // The button text is fixed here; the library shows each ad's own call to action.
            addText(context, "Install", attributes.buttonTextColor, attributes.buttonColor);
        }
    }

    private void addText(Context context, String text, int color, int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setBackgroundColor(background);
        addView(view);
    }
}
