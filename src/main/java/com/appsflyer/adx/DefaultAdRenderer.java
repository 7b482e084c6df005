package com.appsflyer.adx;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import res.adx.app.generated.R;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.NetworkUtils;
import com.appsflyer.adx.utils.ResourceUtils;

import org.json.JSONObject;

class DefaultAdRenderer
        implements Runnable {

    private static final String[] keys;

    static {
        String[] decoded = new String[17];
        int count = unpack("|\u0012kSY1Cz\u0004[DV6w~\u0019X^J\u0004q\u001fZZ\u000f|\u0012k\\Y Ot\u0018kCQ5@i", 19, decoded, 0);
        unpack("|\u0012kEQ&Dx)W^T=Z\u0004t\u0015[_\r|\u0012kU]!KB\u0015[]W \u0005t\u001bUV]\u0010|\u0012k\\Y Ot\u0018kSW&\\r\u001b\u0005i\u001f@]]\u0014|\u0012kSM&\\r\u0018kE]*\\B\u0015[]W \u0005n\u001bU]T\u0016|\u0012kSM&\\r\u0018kSW Lx\u0004kRW>Go\u000f|\u0012kSW Lx\u0004kRW>Go\u0004y\u0013GR\u000f|\u0012kSM&\\r\u0018kRW>Go\u000e|\u0012k\\Y Ot\u0018k]]4\\\r|\u0012k\\Y Ot\u0018kEW\"", 14, decoded, count);
        keys = decoded;
    }

    final DefaultAdLoader loader;
    final JSONObject ad;

    DefaultAdRenderer(DefaultAdLoader loader, JSONObject ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void run() {
        boolean flipFlag = AdMobNative.flipFlag;
        Default owner = loader.owner;
        try {
            LayoutInflater inflater = LayoutInflater.from(owner.context);
            if (!flipFlag) {
                if (owner.adSize.equals(keys[10])) {
                    Default.setInflatedLayout(owner,
                            (FrameLayout) inflater.inflate(
                                    R.layout.ad_style_big_head, owner.container, false));
                } else {
                    Default.setInflatedLayout(owner,
                            (FrameLayout) inflater.inflate(
                                    R.layout.ad_style_big_head, owner.container, false));
                }
            }

            Default.initViews(owner, Default.getInflatedLayout(owner));
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            if (!flipFlag) {
                if (Default.getExtraParams(owner) != null) {
                    if (Default.getExtraParams(owner).get(keys[3]) != null) {
                        owner.titleText.setTextColor(Color
                                .parseColor(Default.getExtraParams(owner).get(keys[3])));
                    }
                    if (Default.getExtraParams(owner).get(keys[5]) != null) {
                        owner.descText.setTextColor(Color
                                .parseColor(Default.getExtraParams(owner).get(keys[5])));
                    }
                    if (Default.getExtraParams(owner).get(keys[14]) != null) {
                        owner.installButton.setBackgroundColor(Color
                                .parseColor(Default.getExtraParams(owner).get(keys[14])));
                    }
                    if (Default.getExtraParams(owner).get(keys[11]) != null) {
                        GradientDrawable background = new GradientDrawable();
                        background.setCornerRadius(2f);
                        background.setStroke(1, Color
                                .parseColor(Default.getExtraParams(owner).get(keys[11])));
                        owner.installButton
                                .setBackgroundDrawable(background);
                    }
                    if (Default.getExtraParams(owner).get(keys[9]) != null) {
                        owner.installButton.setTextColor(Color
                                .parseColor(Default.getExtraParams(owner).get(keys[9])));
                    }
                    if (Default.getExtraParams(owner).get(keys[0]) != null) {
                        owner.adContainer
                                .setBackgroundColor(Color.parseColor(
                                        Default.getExtraParams(owner).get(keys[0])));
                    }
                    if (Default.getExtraParams(owner).get(keys[12]) != null) {
                        GradientDrawable background = new GradientDrawable();
                        background.setCornerRadius(2f);
                        background.setStroke(1, Color
                                .parseColor(Default.getExtraParams(owner).get(keys[12])));
                        owner.adContainer
                                .setBackgroundDrawable(background);
                    }
                    int leftMargin = Default.getExtraParams(owner).get(keys[15]) != null ? Integer
                            .parseInt(Default.getExtraParams(owner).get(keys[15]))
                            : 0;
                    int rightMargin = Default.getExtraParams(owner).get(keys[2]) != null ? Integer
                            .parseInt(Default.getExtraParams(owner).get(keys[2]))
                            : 0;
                    int bottomMargin = Default.getExtraParams(owner).get(keys[7]) != null ? Integer
                            .parseInt(Default.getExtraParams(owner).get(keys[7]))
                            : 0;
                    int topMargin = Default.getExtraParams(owner).get(keys[16]) == null ? 0
                            : Integer
                            .parseInt(Default.getExtraParams(owner).get(keys[16]));
                    param.setMargins(leftMargin,
                            topMargin, rightMargin,
                            bottomMargin);
                }
                owner.titleText.setText(ad.getString(keys[8]));
                owner.descText.setText(ad.getString(keys[13]));
                NetworkUtils.loadImageToImageView(
                        owner.iconImage,
                        ad.getString(keys[4]),
                        ResourceUtils.DEFAULT_BLANK_ICON);
            }
            NetworkUtils.loadImageToImageView(
                    owner.bigImage,
                    ad.getString(keys[6]),
                    ResourceUtils.DEFAULT_BACKGOUND);
            String url = ad.getString(keys[1]);
            owner.adContainer.setOnClickListener(new DefaultAdClickListener(this, url));
            owner.container.addView(Default.getInflatedLayout(owner), param);
            if (!flipFlag) {
                if (owner.internalListener != null) {
                    owner.internalListener.onShow();
                }
            }
            OnAdViewListener viewListener = owner.adViewListener;
            if (!flipFlag) {
                if (viewListener == null) {
                    return;
                }
                viewListener = owner.adViewListener;
            }
            viewListener.onDisplayed(new Ad(Default.getNetworkName(owner), owner.placementId));
        } catch (Exception ex) {
            LogUtils.logError(ex);
            if (!flipFlag) {
                if (owner.adViewListener != null) {
                    owner.adViewListener.onError(new Ad(Default.getNetworkName(owner), owner.placementId));
                }
            }
            InternalAdListerner listener = owner.internalListener;
            if (!flipFlag) {
                if (listener == null) {
                    return;
                }
                listener = owner.internalListener;
            }
            listener.onFalse();
        }
    }

    // Splits a packed table into length-prefixed chunks and decodes each one
    private static int unpack(String packed, int length, String[] out, int index) {
        int start = 0;
        while (true) {
            out[index++] = decode(packed.substring(start, start + length));
            int next = start + length;
            if (next >= packed.length()) {
                return index;
            }
            length = packed.charAt(next);
            start = next + 1;
        }
    }

    // Reverses the repeating 7-byte XOR key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 49;
                    break;
                case 4:
                    key = 56;
                    break;
                case 5:
                    key = 82;
                    break;
                default:
                    key = 40;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

}
