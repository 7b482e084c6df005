package com.appsflyer.adx;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.UtilsX;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Facebook extends BaseAd {
    private LinearLayout nativeLayout;
    private NativeAdsManager nativeAdsManager;
    private OnNativeFacebookListener nativeListener;
    private HashMap<String, String> adParams;
    private String networkName = strings[0];

    public Facebook(Context context,
                    String adUnitId,
                    String placementId,
                    HashMap<String, String> adParams,
                    LinearLayout adContainer,
                    OnAdViewListener listener) {
        super(context, adUnitId, placementId, adParams, adContainer, listener);
        //构造函数：Facebook

        this.adParams = adParams;
        //保存 facebook广告参数

        if (!UtilsX.getFacebookTestDeviceV2(context).isEmpty()) {
            //如果 facebook测试设备编号不为空:
        List<String> deviceList = new ArrayList<String>();
            //定义 设备列表
        deviceList.add(UtilsX.getFacebookTestDeviceV2(context));
            //设备列表 添加 facebook测试设备编号
        AdSettings.addTestDevices(deviceList);
            //添加 测试设备(设备列表)
        }
    }

    // 供 NativeAdsListener 读取私有字段的静态访问方法
    static HashMap<String, String> getAdParams(Facebook facebook) {
        return facebook.adParams;
    }

    static LinearLayout getNativeLayout(Facebook facebook) {
        return facebook.nativeLayout;
    }

    static NativeAdsManager getNativeAdsManager(Facebook facebook) {
        return facebook.nativeAdsManager;
    }

    static OnNativeFacebookListener getNativeListener(Facebook facebook) {
        return facebook.nativeListener;
    }

    static String getNetworkName(Facebook facebook) {
        return facebook.networkName;
    }

    public void getNative() {
        //加载广告

        if (AdMobNative.flipFlag ? false : this.adContainer == null) {
            //如果 广告容器等于空:
            return;
        }

        this.adContainer.removeAllViews();
        //广告容器 删除所有视图
        LogUtils.log(strings[1]);
        this.nativeAdsManager = new NativeAdsManager(this.context, this.adUnitId, 5);
        //新建原生广告管理器(上下文, 广告单元id, 请求广告数量)
        this.nativeAdsManager.setListener(new NativeAdsListener(this));
        this.nativeAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
        //加载广告
    }

    public void setAdContainer(LinearLayout adContainer) {
        //方法 设置广告容器(广告容器):
        this.adContainer = adContainer;
    }

    public void setAdSize(String adSize) {
        //方法 设置广告大小(广告大小):
        this.adSize = adSize;
    }

    public void setListener(InternalAdListerner listener) {
        //方法 设置监听(广告监听类 参数):
        this.internalListener = listener;

    }

    public void setNativeLayout(LinearLayout nativeLayout) {
        this.nativeLayout = nativeLayout;
    }

    public void setOnNativeFacebookListener(OnNativeFacebookListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public void showAd() {
        //重写 展示广告():
        this.getNative();
        //获取原生广告()
    }

    private static final String[] strings;
    static {
        // 解密字符串表：按分段逐字符异或
        String[] result = new String[2];
        int index = 0;
        String source = "\u0013\u001b|z`8,>\u001a\u0013\u001b|z`8,>Zq~v>50Z~{\";,4\u001evqe";
        int sourceLength = source.length();
        int chunkLength = 8;
        int position = -1;
        while (true) {
            int start = position + 1;
            char[] chars = source.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                switch (i % 7) {
                    case 0:  chars[i] ^= 85; break;
                    case 1:  chars[i] ^= 122; break;
                    case 2:  chars[i] ^= 31; break;
                    case 3:  chars[i] ^= 31; break;
                    case 4:  chars[i] ^= 2; break;
                    case 5:  chars[i] ^= 87; break;
                    default: chars[i] ^= 67; break;
                }
                i++;
            } while (i < chars.length);
            result[index++] = new String(chars).intern();
            position = start + chunkLength;
            if (position >= sourceLength) {
                break;
            }
            chunkLength = source.charAt(position);
        }
        strings = result;
    }

    private static class NativeAdsListener implements NativeAdsManager.Listener {
        final Facebook owner;

        NativeAdsListener(Facebook owner) {
            this.owner = owner;
        }

        @Override
        public void onAdsLoaded() {
            boolean flipFlag = AdMobNative.flipFlag;
            NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setAutoplay(true);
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
                        viewAttributes.setTitleTextColor(Color.parseColor(Facebook.getAdParams(owner).get(strings[8])));
                    value = Facebook.getAdParams(owner).get(strings[9]);
                }
                if (!flipFlag) {
                    if (value != null)
                        viewAttributes.setDescriptionTextColor(Color.parseColor(Facebook.getAdParams(owner).get(strings[9])));
                    value = Facebook.getAdParams(owner).get(strings[0]);
                }
                if (!flipFlag) {
                    if (value != null)
                        viewAttributes.setButtonColor(Color.parseColor(Facebook.getAdParams(owner).get(strings[0])));
                    value = Facebook.getAdParams(owner).get(strings[7]);
                }
                if (!flipFlag) {
                    if (value != null)
                        viewAttributes.setButtonTextColor(Color.parseColor(Facebook.getAdParams(owner).get(strings[7])));
                    value = Facebook.getAdParams(owner).get(strings[5]);
                }
                if (value != null)
                    viewAttributes.setBackgroundColor(Color.parseColor(Facebook.getAdParams(owner).get(strings[5])));

                HashMap<String, String> adParams = Facebook.getAdParams(owner);
                Object margin = adParams.get(strings[12]);
                int leftMargin = 0, bottomMargin = 0, rightMargin = 0, topMargin;

                if (!flipFlag) {
                    if (margin != null)
                        leftMargin = Integer.parseInt(Facebook.getAdParams(owner).get(strings[12]));
                    margin = Facebook.getAdParams(owner).get(strings[10]);
                    if (margin != null)
                        rightMargin = Integer.parseInt(Facebook.getAdParams(owner).get(strings[10]));
                    margin = Facebook.getAdParams(owner).get(strings[4]);
                    if (margin != null)
                        bottomMargin = Integer.parseInt(Facebook.getAdParams(owner).get(strings[4]));
                    margin = Facebook.getAdParams(owner).get(strings[1]);
                    if (margin == null)
                        topMargin = 0;
                    else
                        topMargin = Integer.parseInt(Facebook.getAdParams(owner).get(strings[1]));
                } else {
                    topMargin = Integer.parseInt((String) margin);
                }
                relParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            }

            if (!flipFlag && Facebook.getNativeLayout(owner) == null) {
                NativeAdScrollView nativeAdScrollView = owner.adSize.equals(strings[6])
                        ? new NativeAdScrollView(owner.context, Facebook.getNativeAdsManager(owner), NativeAdView.Type.HEIGHT_100, viewAttributes)
                        : new NativeAdScrollView(owner.context, Facebook.getNativeAdsManager(owner), NativeAdView.Type.HEIGHT_300, viewAttributes);
                owner.adContainer.addView(nativeAdScrollView, relParams);
            } else {
                NativeAd nativeAd = Facebook.getNativeAdsManager(owner).nextNativeAd();
                OnNativeFacebookListener nativeListener = Facebook.getNativeListener(owner);
                if (flipFlag || nativeListener != null)
                    nativeListener.onSuccess(nativeAd, owner.adContainer);
            }
            if (!flipFlag && owner.internalListener != null) {
                owner.internalListener.onShow();

            }
            if (flipFlag || owner.adViewListener != null)
                owner.adViewListener.onDisplayed(new Ad(Facebook.getNetworkName(owner), owner.adUnitId));
            if (flipFlag) BaseAd.toggleFlag = !BaseAd.toggleFlag;
        }

        @Override
        public void onAdError(AdError error) {
            if (owner.internalListener != null) {
                owner.internalListener.onFalse();
            }
            if (owner.adViewListener != null)
                owner.adViewListener.onError(new Ad(Facebook.getNetworkName(owner), owner.adUnitId));
            LogUtils.log(strings[2] + Facebook.getNetworkName(owner) + strings[3] + owner.adUnitId + strings[11]
                    + error.getErrorCode() + error.getErrorMessage());
        }

        private static final String[] strings;
        static {
            // 解密字符串表：先后处理两段源串，按分段逐字符异或
            String[] result = new String[13];
            int index = 0;
            String source = "\u001e\u0017Z\u001eN\\\u0010\u0010\u001dZ\u001fTD\u000b\r\r\u001e\u0017Z\u0011ZZ\u0003\u0016\u001dZ\u0008TX\u000b>\u0017%\u0012^\\\u0013\u0010\u0001n\\\u000e_\u0015d\u0015WM\u0000SSp\u0012R\\D\u0010\u001e\u0017Z\u0011ZZ\u0003\u0016\u001dZ\u001eT\\\u0010\u0010\u001e\u0013\u001e\u0017Z\u001eZK\u000f\u0018\u0001j\u0009UL;\u001c\u001ci\u0013I\u0005\u000c\u001ed\u0010W\u0014\u001e\u0017Z\u001eN\\\u0010\u0010\u001dZ\u0008^P\u0010 \u0010j\u0010TZ\u000e\u001e\u0017Z\u0008R\\\u0008\u001a,f\u0013WG\u0016\r\u001e\u0017Z\u0018^[\u0007 \u0010j\u0010TZ\u000f\u001e\u0017Z\u0011ZZ\u0003\u0016\u001dZ\u000eRO\u000c\u000b";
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
                source = "_\u0016w\u000eTZ'\u0010\u0017`A\u000e\u001e\u0017Z\u0011ZZ\u0003\u0016\u001dZ\u0010^N\u0010";
                chunkLength = 11;
                position = -1;
            }
            strings = result;
        }
    }
}

//class Facebook
