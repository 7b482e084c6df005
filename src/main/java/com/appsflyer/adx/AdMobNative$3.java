package com.appsflyer.adx;

import android.graphics.Color;
import android.view.LayoutInflater;

import adx.res.nativead.ui.R;

import com.appsflyer.adx.utils.LogUtils;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class AdMobNative$3 implements NativeAppInstallAd.OnAppInstallAdLoadedListener
{
	final AdMobNative outer;
	
	private static final String[] stringTable;
	
	// Decodes the obfuscated string table.
	static {
        String[] decoded = new String[3];
        int length = "a5S*N.\u0002P!>$H.\u000fO0z H\u000fL0g*Yz<I?x)Mz\u0006R\u0013A5A'Mm\u0008G#q0Bj<C>r*^"
                .length();
        int offset = -1;
        char chunkLength = '\u0013';
        int count = 0;
        decode: while (true) {
            int start = offset + 1;
            char[] chars = "a5S*N.\u0002P!>$H.\u000fO0z H\u000fL0g*Yz<I?x)Mz\u0006R\u0013A5A'Mm\u0008G#q0Bj<C>r*^"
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
                                key = 32;
                                break;
                            case 1:
                                key = 81;
                                break;
                            case 2:
                                key = 30;
                                break;
                            case 3:
                                key = 69;
                                break;
                            case 4:
                                key = 44;
                                break;
                            case 5:
                                key = 14;
                                break;
                            default:
                                key = 99;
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
                        chunkLength = "a5S*N.\u0002P!>$H.\u000fO0z H\u000fL0g*Yz<I?x)Mz\u0006R\u0013A5A'Mm\u0008G#q0Bj<C>r*^"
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

    AdMobNative$3(final AdMobNative outer) {
        this.outer = outer;
    }

    @Override
    public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAppInstallAd) {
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

            LogUtils.log(stringTable[0]);
            service = this.outer.context.getSystemService(stringTable[1]);
        }
        final LayoutInflater layoutInflater = (LayoutInflater) service;
        if (!flipFlag) {
            if (AdMobNative.getAppInstallAdView(this.outer) == null) {
                final OnNativeAdmobListener onNativeAdmobListener = AdMobNative.getNativeAdListener(this.outer);
                if (flipFlag) {
                    onNativeAdmobListener.onAppInstallAdSuccess(AdMobNative.getAppInstallAdView(this.outer), this.outer.adContainer);
                } else if (onNativeAdmobListener == null) {
                    AdMobNative.setAppInstallView(this.outer, (NativeAppInstallAdView) layoutInflater.inflate(R.layout.ad_native_app_install, this.outer.adContainer, false));
                    if (!flipFlag) {
                        if (this.outer.adConfig.get(stringTable[2]) != null) {
                            AdMobNative.getAppInstallAdView(this.outer).setBackgroundColor(Color.parseColor(this.outer.adConfig.get(stringTable[2])));
                        }
                    }
                    AdMobNative.populateAppInstallStatic(this.outer, nativeAppInstallAd, AdMobNative.getAppInstallAdView(this.outer));
                    if (flipFlag) {
                        AdMobNative.getNativeAdListener(this.outer).onAppInstallAdSuccess(AdMobNative.getAppInstallAdView(this.outer), this.outer.adContainer);
                    }
                } else {
                    AdMobNative.setAppInstallView(this.outer, (NativeAppInstallAdView) layoutInflater.inflate(R.layout.ad_native_app_install, this.outer.adContainer, false));
                    AdMobNative.populateAppInstallStatic(this.outer, nativeAppInstallAd, AdMobNative.getAppInstallAdView(this.outer));
                    AdMobNative.getNativeAdListener(this.outer).onAppInstallAdSuccess(AdMobNative.getAppInstallAdView(this.outer), this.outer.adContainer);
                }
            } else if (AdMobNative.getNativeAdListener(this.outer) == null) {
                AdMobNative.populateAppInstallStatic(this.outer, nativeAppInstallAd, AdMobNative.getAppInstallAdView(this.outer));
            } else {
                AdMobNative.getNativeAdListener(this.outer).onAppInstallAdSuccess(AdMobNative.getAppInstallAdView(this.outer), this.outer.adContainer);
            }
        } else {
            AdMobNative.getNativeAdListener(this.outer).onAppInstallAdSuccess(AdMobNative.getAppInstallAdView(this.outer), this.outer.adContainer);
        }
        if (BaseAd.testMode) {
            AdMobNative.flipFlag = !flipFlag;
        }
    }
}
