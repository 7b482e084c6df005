package com.appsflyer.adx;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import adx.res.nativead.ui.R;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.UtilsX;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.HashMap;
import java.util.List;

public class AdMobNative extends BaseAd {
    private static final String[] stringTable;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[3];
        int length = "Wtwg\u0003?\u0001byLm\rwtel\u0004\u0002\u0003IsUd\u000e\u0003\u000ewte|\u0008\u0005\u000csOYg\r\u001e\u0012"
                .length();
        int offset = -1;
        char chunkLength = '\u000b';
        int count = 0;
        decode: while (true) {
            int start = offset + 1;
            char[] chars = "Wtwg\u0003?\u0001byLm\rwtel\u0004\u0002\u0003IsUd\u000e\u0003\u000ewte|\u0008\u0005\u000csOYg\r\u001e\u0012"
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
                                key = 22;
                                break;
                            case 1:
                                key = 16;
                                break;
                            case 2:
                                key = 58;
                                break;
                            case 3:
                                key = 8;
                                break;
                            case 4:
                                key = 97;
                                break;
                            case 5:
                                key = 113;
                                break;
                            default:
                                key = 96;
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
                        chunkLength = "Wtwg\u0003?\u0001byLm\rwtel\u0004\u0002\u0003IsUd\u000e\u0003\u000ewte|\u0008\u0005\u000csOYg\r\u001e\u0012"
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
    private com.google.android.gms.ads.AdView adView;
    private String networkName = stringTable[0];
    private NativeAppInstallAdView appInstallAdView;
    private NativeContentAdView contentAdView;
    private OnNativeAdmobListener nativeAdListener;

    public AdMobNative(Context context, String adUnitId, String placementId, HashMap<String, String> adConfig, LinearLayout container, OnAdViewListener adViewListener) {
        super(context, adUnitId, placementId, adConfig, container, adViewListener);
    }

    public static boolean flipFlag;

    static NativeAppInstallAdView setAppInstallView(final AdMobNative adMobNative, final NativeAppInstallAdView view) {
        return adMobNative.appInstallAdView = view;
    }

    static NativeContentAdView setContentView(final AdMobNative adMobNative, final NativeContentAdView view) {
        return adMobNative.contentAdView = view;
    }

    static String getNetworkName(final AdMobNative adMobNative) {
        return adMobNative.networkName;
    }

    static void populateAppInstallStatic(final AdMobNative adMobNative, final NativeAppInstallAd nativeAppInstallAd, final NativeAppInstallAdView view) {
        adMobNative.populateAppInstallAdView(nativeAppInstallAd, view);
    }

    static void populateContentStatic(final AdMobNative adMobNative, final NativeContentAd nativeContentAd, final NativeContentAdView view) {
        adMobNative.populateContentAdView(nativeContentAd, view);
    }

    private void populateAppInstallAdView(final NativeAppInstallAd nativeAppInstallAd, final NativeAppInstallAdView nativeAppInstallAdView) {
        nativeAppInstallAd.getVideoController().setVideoLifecycleCallbacks(new VideoCallbacks(this));
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        nativeAppInstallAdView.setPriceView(nativeAppInstallAdView.findViewById(R.id.appinstall_price));
        nativeAppInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars));

        MediaView mediaView = nativeAppInstallAdView.findViewById(R.id.appinstall_media);
        final boolean flipFlag = AdMobNative.flipFlag;
        nativeAppInstallAdView.setMediaView(mediaView);

        TextView headlineView = (TextView) nativeAppInstallAdView.getHeadlineView();
        final CharSequence headline = nativeAppInstallAd.getHeadline();

        if (!flipFlag) {
            headlineView.setText(headline);

            //text color
            if (this.adConfig.get(AdMobNative.stringTable[2]) != null) {
                ((TextView) nativeAppInstallAdView.getHeadlineView()).setTextColor(Color.parseColor(this.adConfig.get(AdMobNative.stringTable[2])));
            }
        } else {
            headlineView.setTextColor(Color.parseColor((String) headline));
        }

        Object body = nativeAppInstallAd.getBody();
        iconBlock:
        {
            bodyBlock:
            {
                if (!flipFlag) {
                    if (body == null) {
                        nativeAppInstallAdView.getBodyView().setVisibility(View.INVISIBLE);
                        break bodyBlock;
                    }
                    ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
                    if (flipFlag) {
                        break iconBlock;
                    }
                    body = this.adConfig.get(AdMobNative.stringTable[1]);
                }
                if (body != null) {
                    ((TextView) nativeAppInstallAdView.getBodyView()).setTextColor(Color.parseColor(this.adConfig.get(AdMobNative.stringTable[1])));
                    if (flipFlag) {
                        nativeAppInstallAdView.getBodyView().setVisibility(View.INVISIBLE);
                    }
                }
            }
            ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        }
        if (!flipFlag) {
            if (nativeAppInstallAd.getPrice() == null) {
                nativeAppInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
                if (flipFlag) {
                    nativeAppInstallAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
                }
            } else {
                nativeAppInstallAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
            }
        } else {
            ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            if (flipFlag) {
                ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
                nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } else {
            ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        nativeAppInstallAdView.setOnClickListener(new AppInstallAdClickListener(this));
        this.adContainer.addView(nativeAppInstallAdView);
    }


    private void populateContentAdView(final NativeContentAd nativeContentAd, final NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.contentad_headline));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.contentad_body));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.contentad_logo));
        nativeContentAdView.setAdvertiserView(nativeContentAdView.findViewById(R.id.contentad_advertiser));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) nativeContentAdView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        final List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        final NativeAd.Image logo = nativeContentAd.getLogo();
        if (logo == null) {
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        nativeContentAdView.setNativeAd(nativeContentAd);
        nativeContentAdView.setOnClickListener(new ContentAdClickListener(this));
        this.adContainer.addView(nativeContentAdView);
    }

    static NativeContentAdView getContentAdView(final AdMobNative admobNative) {
        return admobNative.contentAdView;
    }

    static OnNativeAdmobListener getNativeAdListener(final AdMobNative admobNative) {
        return admobNative.nativeAdListener;
    }

    static NativeAppInstallAdView getAppInstallAdView(final AdMobNative admobNative) {
        return admobNative.appInstallAdView;
    }

    public void getNative() {
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        else
            return;
        final AdLoader adLoader = new AdLoader.Builder(this.context, this.adUnitId)
                .forAppInstallAd(new AppInstallAdLoadedListener(this))
                .forContentAd(new ContentAdLoadedListener(this))
                .withAdListener(new LoadFailureListener(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        if (!UtilsX.getAdmobTestDeviceV2(this.context).isEmpty()) {
            requestBuilder.addTestDevice(UtilsX.getAdmobTestDeviceV2(this.context));
        }
        adLoader.loadAd(requestBuilder.build());
    }

    public void setAdConfig(HashMap<String, String> adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdContainer(LinearLayout adContainer) {
        this.adContainer = adContainer;
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public void setListener(InternalAdListerner internalAdListerner) {
        this.listener = internalAdListerner;
    }

    public void setNativeAppInstallAdView(NativeAppInstallAdView nativeAppInstallAdView) {
        this.appInstallAdView = nativeAppInstallAdView;
    }

    public void setNativeContentAdView(NativeContentAdView nativeContentAdView) {
        this.contentAdView = nativeContentAdView;
    }

    public void setOnNativeAdmobListener(OnNativeAdmobListener onNativeAdmobListener) {
        this.nativeAdListener = onNativeAdmobListener;
    }

    @Override
    public void showAd() {
        getNative();
    }

    private static class LoadFailureListener extends AdListener {
        private static final String[] stringTable;
        final AdMobNative outer;

        // Decodes the obfuscated string table.
        static {
            String[] decoded = new String[4];
            int count = 0;
            String source = "\u0008\u001d\u001co\u0004\u0003&G\u001c\u000b \u000b\u0008\u0019\nH\u0005\u0018\u0011a\u001cT=";
            int length = "\u0008\u001d\u001co\u0004\u0003&G\u001c\u000b \u000b\u0008\u0019\nH\u0005\u0018\u0011a\u001cT=".length();
            char chunkLength = '\u000b';
            int offset = -1;
            decode: while (true) {
                int start = offset + 1;
                String chunk = source.substring(start, start + chunkLength);
                int mode = -1;
                while (true) {
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int index = 0;
                    int checkDone;
                    if (charCount <= 1) {
                        checkDone = 0;
                    } else {
                        checkDone = 1;
                    }
                    while (true) {
                        if (checkDone != 0) {
                            if (charCount <= index) {
                                String value = new String(chars).intern();
                                int nextCount;
                                int nextOffset;
                                switch (mode) {
                                    case 0:
                                        nextCount = count + 1;
                                        decoded[count] = value;
                                        nextOffset = start + chunkLength;
                                        if (nextOffset < length) {
                                            chunkLength = source.charAt(nextOffset);
                                            break;
                                        }
                                        stringTable = decoded;
                                        break decode;
                                    default:
                                        nextCount = count + 1;
                                        decoded[count] = value;
                                        offset = start + chunkLength;
                                        if (offset < length) {
                                            chunkLength = source.charAt(offset);
                                            count = nextCount;
                                            continue decode;
                                        }
                                        source = "i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0004LX\u0008|\u0002\u001d\u0000LX\u001arK\u001d\nI\u001cU=\u001f\u0019\u0000\u0008\u000f\u000fi\u000e\u0003\u0003I\u0014\u0002=\u0005\u001e\u0012\u0008\u0010\u000fs\u000f\u0002EG\u0016Ni\u0004Q\u0011@\u001dNs\u000e\u0009\u0011\u0008\u0019\n=\u0005\u0014\u0011_\u0017\u001cv i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0003I\u0011\u0002x\u000f]EX\u0014\u000f~\u000e\u001c\u0000F\u000cT=";
                                        length = "i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0004LX\u0008|\u0002\u001d\u0000LX\u001arK\u001d\nI\u001cU=\u001f\u0019\u0000\u0008\u000f\u000fi\u000e\u0003\u0003I\u0014\u0002=\u0005\u001e\u0012\u0008\u0010\u000fs\u000f\u0002EG\u0016Ni\u0004Q\u0011@\u001dNs\u000e\u0009\u0011\u0008\u0019\n=\u0005\u0014\u0011_\u0017\u001cv i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0003I\u0011\u0002x\u000f]EX\u0014\u000f~\u000e\u001c\u0000F\u000cT="
                                                .length();
                                        chunkLength = 'Q';
                                        nextOffset = -1;
                                        break;
                                }
                                start = nextOffset + 1;
                                chunk = source.substring(start, start + chunkLength);
                                count = nextCount;
                                mode = 0;
                                break;
                            }
                            checkDone = 0;
                            continue;
                        }
                        int position = index;
                        char[] target = chars;
                        while (true) {
                            char current = target[index];
                            int key;
                            switch (position % 7) {
                                case 0:
                                    key = 40;
                                    break;
                                case 1:
                                    key = 120;
                                    break;
                                case 2:
                                    key = 110;
                                    break;
                                case 3:
                                    key = 29;
                                    break;
                                case 4:
                                    key = 107;
                                    break;
                                case 5:
                                    key = 113;
                                    break;
                                default:
                                    key = 101;
                                    break;
                            }
                            target[index] = (char) (key ^ current);
                            index = position + 1;
                            if (charCount != 0) {
                                checkDone = 1;
                                break;
                            }
                            target = chars;
                            position = index;
                            index = charCount;
                        }
                    }
                }
            }
        }

        LoadFailureListener(final AdMobNative outer) {
            this.outer = outer;
        }

        @Override
        public void onAdFailedToLoad(final int errorCode) {

            final boolean flipFlag = AdMobNative.flipFlag;
            LogUtils.log(stringTable[2]);
            LogUtils.log(stringTable[3] + AdMobNative.getNetworkName(this.outer) + stringTable[1] + this.outer.adUnitId + stringTable[0]+ errorCode);

            if (!flipFlag) {
                if (this.outer.listener != null) {
                    this.outer.listener.onFalse();
                }
            }

            if (!flipFlag)
                if (this.outer.adViewListener == null)
                    return;
            this.outer.adViewListener.onError(new Ad(AdMobNative.getNetworkName(this.outer), this.outer.adUnitId));
        }
    }

    private static class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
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

        ContentAdLoadedListener(final AdMobNative outer) {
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
                    this.outer.adViewListener.onDisplayed(new Ad(AdMobNative.getNetworkName(this.outer), this.outer.adUnitId));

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

    private static class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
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

        AppInstallAdLoadedListener(final AdMobNative outer) {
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
                    this.outer.adViewListener.onDisplayed(new Ad(AdMobNative.getNetworkName(this.outer), this.outer.adUnitId));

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

    private static class VideoCallbacks extends VideoController.VideoLifecycleCallbacks {
        final AdMobNative outer;

        VideoCallbacks(final AdMobNative outer) {
            this.outer = outer;
        }

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    private static class AppInstallAdClickListener implements View.OnClickListener {
        final AdMobNative outer;

        AppInstallAdClickListener(final AdMobNative outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(final View view) {
            if (this.outer.listener != null) {
                this.outer.listener.onClick();
            }
        }
    }

    private static class ContentAdClickListener implements View.OnClickListener {
        final AdMobNative outer;

        ContentAdClickListener(final AdMobNative outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(final View view) {
            final boolean flipFlag = AdMobNative.flipFlag;
            InternalAdListerner listener = this.outer.listener;
            if (!flipFlag || listener == null) {
                if (listener == null) {
                    return;
                }
                listener = this.outer.listener;
            }
            listener.onClick();
        }
    }
}
