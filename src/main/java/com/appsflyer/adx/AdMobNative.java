package com.appsflyer.adx;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import adx.res.nativead.ui.R;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.UtilsX;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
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
    private String placementId = stringTable[0];
    private NativeAppInstallAdView appInstallAdView;
    private NativeContentAdView contentAdView;
    private OnNativeAdmobListener nativeAdListener;

    public AdMobNative(Context context, String str, String str2, HashMap<String, String> hashMap, LinearLayout linearLayout, OnAdViewListener onAdViewListener) {
        super(context, str, str2, hashMap, linearLayout, onAdViewListener);
    }

    public static boolean flipFlag;

    static NativeAppInstallAdView setAppInstallView(final AdMobNative adMobNative, final NativeAppInstallAdView view) {
        return adMobNative.appInstallAdView = view;
    }

    static NativeContentAdView setContentView(final AdMobNative adMobNative, final NativeContentAdView view) {
        return adMobNative.contentAdView = view;
    }

    static String getPlacementId(final AdMobNative adMobNative) {
        return adMobNative.placementId;
    }

    static void populateAppInstallStatic(final AdMobNative adMobNative, final NativeAppInstallAd nativeAppInstallAd, final NativeAppInstallAdView view) {
        adMobNative.populateAppInstallAdView(nativeAppInstallAd, view);
    }

    static void populateContentStatic(final AdMobNative adMobNative, final NativeContentAd nativeContentAd, final NativeContentAdView view) {
        adMobNative.populateContentAdView(nativeContentAd, view);
    }

    private void populateAppInstallAdView(final NativeAppInstallAd nativeAppInstallAd, final NativeAppInstallAdView nativeAppInstallAdView) {
        nativeAppInstallAd.getVideoController().setVideoLifecycleCallbacks(new AdMobNative$4(this));
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        nativeAppInstallAdView.setPriceView(nativeAppInstallAdView.findViewById(R.id.appinstall_price));
        nativeAppInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars));

        MediaView mediaView = (MediaView) nativeAppInstallAdView.findViewById(R.id.appinstall_media);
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
                        nativeAppInstallAdView.getBodyView().setVisibility(4);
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
                        nativeAppInstallAdView.getBodyView().setVisibility(4);
                    }
                }
            }
            ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        }
        if (!flipFlag) {
            if (nativeAppInstallAd.getPrice() == null) {
                nativeAppInstallAdView.getPriceView().setVisibility(4);
                if (flipFlag) {
                    nativeAppInstallAdView.getPriceView().setVisibility(0);
                    ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
                }
            } else {
                nativeAppInstallAdView.getPriceView().setVisibility(0);
                ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
            }
        } else {
            ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            nativeAppInstallAdView.getStarRatingView().setVisibility(4);
            if (flipFlag) {
                ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
                nativeAppInstallAdView.getStarRatingView().setVisibility(0);
            }
        } else {
            ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            nativeAppInstallAdView.getStarRatingView().setVisibility(0);
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        nativeAppInstallAdView.setOnClickListener(new AdMobNative$5(this));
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
            nativeContentAdView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(0);
        }
        nativeContentAdView.setNativeAd(nativeContentAd);
        nativeContentAdView.setOnClickListener(new AdMobNative$6(this));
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
        final AdLoader build = new AdLoader.Builder(this.context, this.adUnitId)
                .forAppInstallAd(new AdMobNative$3(this))
                .forContentAd(new AdMobNative$2(this))
                .withAdListener(new AdMobNative$1(this))
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        if (!UtilsX.getAdmobTestDeviceV2(this.context).isEmpty()) {
            requestBuilder.addTestDevice(UtilsX.getAdmobTestDeviceV2(this.context));
        }
        build.loadAd(requestBuilder.build());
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
}
