package com.appsflyer.adx;

import android.graphics.Color;
import android.view.LayoutInflater;

import adx.res.nativead.ui.R;

import com.appsflyer.adx.utils.LogUtils;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

class AdMobNative$2 implements NativeContentAd.OnContentAdLoadedListener
{
	final AdMobNative outer;
	
	private static final String[] stringTable;
	
	// Decodes the obfuscated string table.
	static {
        String[] decoded = new String[3];
        int length = "\u0011&x-Thg\u0014)g.@h]\u000f\u0013\u001c#^ @\u007fS\u001a5n7Oxg\u001e(m-S\u0017<#L-C<[\u0012)u'Oh\u0018\u001c#!.N}\\\u0018#"
                .length();
        int offset = -1;
        char chunkLength = '\u000f';
        int count = 0;
        decode: while (true) {
            int start = offset + 1;
            char[] chars = "\u0011&x-Thg\u0014)g.@h]\u000f\u0013\u001c#^ @\u007fS\u001a5n7Oxg\u001e(m-S\u0017<#L-C<[\u0012)u'Oh\u0018\u001c#!.N}\\\u0018#"
                    .substring(start, start + chunkLength).toCharArray();
            int charCount = chars.length;
            int index;
            int checkDone;
            if (charCount <= 1) {
                index = 0;
                checkDone = 0;
            } else {
                index = 0;
                checkDone = 1;
            }
            while (true) {
                if (checkDone == 0) {
                    int position = index;
                    char[] target = chars;
                    while (true) {
                        char current = target[index];
                        int key;
                        switch (position % 7) {
                            case 0:
                                key = 125;
                                break;
                            case 1:
                                key = 71;
                                break;
                            case 2:
                                key = 1;
                                break;
                            case 3:
                                key = 66;
                                break;
                            case 4:
                                key = 33;
                                break;
                            case 5:
                                key = 28;
                                break;
                            default:
                                key = 56;
                                break;
                        }
                        target[index] = (char) (key ^ current);
                        index = position + 1;
                        if (charCount != 0) {
                            break;
                        }
                        target = chars;
                        position = index;
                        index = charCount;
                    }
                    checkDone = 1;
                    continue;
                }
                if (charCount <= index) {
                    String value = new String(chars).intern();
                    int nextCount = count + 1;
                    decoded[count] = value;
                    offset = chunkLength + start;
                    if (offset < length) {
                        chunkLength = "\u0011&x-Thg\u0014)g.@h]\u000f\u0013\u001c#^ @\u007fS\u001a5n7Oxg\u001e(m-S\u0017<#L-C<[\u0012)u'Oh\u0018\u001c#!.N}\\\u0018#"
                                .charAt(offset);
                        count = nextCount;
                        break;
                    }
                    stringTable = decoded;
                    break decode;
                }
                checkDone = 0;
            }
        }
    }

    AdMobNative$2(final AdMobNative outer) {
        this.outer = outer;
    }

    @Override
    public void onContentAdLoaded(final NativeContentAd nativeContentAd) {
        final boolean flipFlag = AdMobNative.flipFlag;
        if (!flipFlag) {
            if (this.outer.listener != null) {
                this.outer.listener.onShow();
            }
        }

        Object service = this.outer.adViewListener;
        if (!flipFlag) {
            if (service != null)
                this.outer.adViewListener.onDisplayed(new Ad(AdMobNative.getPlacementId(this.outer), this.outer.adUnitId));

            LogUtils.log(stringTable[2]);
            service = this.outer.context.getSystemService(stringTable[0]);
        }
        final LayoutInflater layoutInflater = (LayoutInflater) service;
        if (!flipFlag) {
            if (AdMobNative.getContentAdView(this.outer) == null) {
                final OnNativeAdmobListener onNativeAdmobListener = AdMobNative.getNativeAdListener(this.outer);

                if (!flipFlag) {


                    if (onNativeAdmobListener == null) {

                        AdMobNative.setContentView(this.outer, (NativeContentAdView) layoutInflater.inflate(R.layout.ad_native_content_inside, this.outer.adContainer, false));
                        if (!flipFlag) {
                            if (this.outer.adConfig.get(stringTable[1]) != null) {
                                AdMobNative.getContentAdView(this.outer).setBackgroundColor(Color.parseColor(this.outer.adConfig.get(stringTable[1])));
                            }
                        }
                        AdMobNative.populateContentStatic(this.outer, nativeContentAd, AdMobNative.getContentAdView(this.outer));
                        if (flipFlag) {
                            AdMobNative.getNativeAdListener(this.outer).onContentAdSuccess(AdMobNative.getContentAdView(this.outer), this.outer.adContainer);
                        }
                    } else {
                        AdMobNative.setContentView(this.outer, (NativeContentAdView) layoutInflater.inflate(R.layout.ad_native_content_inside, this.outer.adContainer, false));
                        AdMobNative.populateContentStatic(this.outer, nativeContentAd, AdMobNative.getContentAdView(this.outer));
                        AdMobNative.getNativeAdListener(this.outer).onContentAdSuccess(AdMobNative.getContentAdView(this.outer), this.outer.adContainer);

                    }
                } else {
                    AdMobNative.getNativeAdListener(this.outer).onContentAdSuccess(AdMobNative.getContentAdView(this.outer), this.outer.adContainer);
                }
            } else if (AdMobNative.getNativeAdListener(this.outer) == null) {
                AdMobNative.populateContentStatic(this.outer, nativeContentAd, AdMobNative.getContentAdView(this.outer));
            } else {
                AdMobNative.getNativeAdListener(this.outer).onContentAdSuccess(AdMobNative.getContentAdView(this.outer), this.outer.adContainer);
            }
        } else {
            AdMobNative.getNativeAdListener(this.outer).onContentAdSuccess(AdMobNative.getContentAdView(this.outer), this.outer.adContainer);
        }
    }
}
