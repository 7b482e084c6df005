package com.appsflyer.adx;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.appsflyer.adx.utils.LogUtils;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;

import java.util.HashMap;

class Facebook$1 implements NativeAdsManager.Listener {
    final Facebook owner;

    Facebook$1(Facebook owner) {
        this.owner = owner;
    }

    @Override
    public void onAdsLoaded() {
        boolean flipFlag = AdMobNative.flipFlag;
        NativeAdViewAttributes duNativeAdViewOptions = new NativeAdViewAttributes().setAutoplay(true);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // 依次读取样式参数；flipFlag 为真时跳过大部分空值检查
        Object value = Facebook.getAdParams(owner);
        styles:
        {
            if (!flipFlag) {
                if (value == null) {
                    break styles;
                }
                value = Facebook.getAdParams(owner).get(strings[8]);
            }
            if (!flipFlag) {
                if (value != null)
                    duNativeAdViewOptions.setTitleTextColor(Color.parseColor((String) Facebook.getAdParams(owner).get(strings[8])));
                value = Facebook.getAdParams(owner).get(strings[9]);
            }
            if (!flipFlag) {
                if (value != null)
                    duNativeAdViewOptions.setDescriptionTextColor(Color.parseColor((String) Facebook.getAdParams(owner).get(strings[9])));
                value = Facebook.getAdParams(owner).get(strings[0]);
            }
            if (!flipFlag) {
                if (value != null)
                    duNativeAdViewOptions.setButtonColor(Color.parseColor((String) Facebook.getAdParams(owner).get(strings[0])));
                value = Facebook.getAdParams(owner).get(strings[7]);
            }
            if (!flipFlag) {
                if (value != null)
                    duNativeAdViewOptions.setButtonTextColor(Color.parseColor((String) Facebook.getAdParams(owner).get(strings[7])));
                value = Facebook.getAdParams(owner).get(strings[5]);
            }
            if (value != null)
                duNativeAdViewOptions.setBackgroundColor(Color.parseColor((String) Facebook.getAdParams(owner).get(strings[5])));

            HashMap adParams = Facebook.getAdParams(owner);
            Object margin = adParams.get(strings[12]);
            int AD_MARGIN_left = 0, AD_MARGIN_bottom = 0, AD_MARGIN_right = 0, AD_MARGIN_top;

            if (!flipFlag) {
                if (margin != null)
                    AD_MARGIN_left = Integer.parseInt((String) Facebook.getAdParams(owner).get(strings[12]));
                margin = Facebook.getAdParams(owner).get(strings[10]);
                if (margin != null)
                    AD_MARGIN_right = Integer.parseInt((String) Facebook.getAdParams(owner).get(strings[10]));
                margin = Facebook.getAdParams(owner).get(strings[4]);
                if (margin != null)
                    AD_MARGIN_bottom = Integer.parseInt((String) Facebook.getAdParams(owner).get(strings[4]));
                margin = Facebook.getAdParams(owner).get(strings[1]);
                if (margin == null)
                    AD_MARGIN_top = 0;
                else
                    AD_MARGIN_top = Integer.parseInt((String) Facebook.getAdParams(owner).get(strings[1]));
            } else {
                AD_MARGIN_top = Integer.parseInt((String) margin);
            }
            relParams.setMargins(AD_MARGIN_left, AD_MARGIN_top, AD_MARGIN_right, AD_MARGIN_bottom);
        }

        if (!flipFlag && Facebook.getNativeLayout(owner) == null) {
            NativeAdScrollView nativeAdScrollView = owner.adSize.equals(strings[6])
                    ? new NativeAdScrollView(owner.context, Facebook.getNativeAd(owner), NativeAdView.Type.HEIGHT_100, duNativeAdViewOptions)
                    : new NativeAdScrollView(owner.context, Facebook.getNativeAd(owner), NativeAdView.Type.HEIGHT_300, duNativeAdViewOptions);
            owner.adContainer.addView(nativeAdScrollView, relParams);
        } else {
            NativeAd nativeAd = Facebook.getNativeAd(owner).nextNativeAd();
            OnNativeFacebookListener nativeListener = Facebook.getNativeListener(owner);
            if (flipFlag || nativeListener != null)
                nativeListener.onSuccess(nativeAd, owner.adContainer);
        }
        if (!flipFlag && owner.internalListener != null) {
            owner.internalListener.onShow();

        }
        if (flipFlag || owner.adViewListener != null)
            owner.adViewListener.onDisplayed(new Ad(Facebook.getAdId(owner), owner.adUnitId));
        if (flipFlag) BaseAd.toggleFlag = !BaseAd.toggleFlag;
    }

    @Override
    public void onAdError(AdError error) {
        if (owner.internalListener != null) {
            owner.internalListener.onFalse();
        }
        if (owner.adViewListener != null)
            owner.adViewListener.onError(new Ad(Facebook.getAdId(owner), owner.adUnitId));
        LogUtils.log(strings[2] + Facebook.getAdId(owner) + strings[3] + owner.adUnitId + strings[11]
                + error.getErrorCode() + error.getErrorMessage());
    }

    private static final String[] strings;
    static {
        // 解密字符串表：先后处理两段源串，按分段逐字符异或
        String[] result = new String[13];
        int index = 0;
        String source = "";
        int chunkLength = 15;
        boolean secondSource = false;
        int position = -1;
        while (true) {
            int start = position + 1;
            char[] chars = source.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                switch (i % 7) {
                    case 0:  chars[i] ^= 127; break;
                    case 1:  chars[i] ^= 115; break;
                    case 2:  chars[i] ^= 5; break;
                    case 3:  chars[i] ^= 124; break;
                    case 4:  chars[i] ^= 59; break;
                    case 5:  chars[i] ^= 40; break;
                    default: chars[i] ^= 100; break;
                }
                i++;
            } while (i < chars.length);
            result[index++] = new String(chars).intern();
            position = start + chunkLength;
            if (position < source.length()) {
                chunkLength = source.charAt(position);
                continue;
            }
            if (secondSource) {
                break;
            }
            secondSource = true;
            source = "";
            chunkLength = 11;
            position = -1;
        }
        strings = result;
    }
}
