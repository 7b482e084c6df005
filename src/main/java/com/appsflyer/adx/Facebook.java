package com.appsflyer.adx;

import android.content.Context;
import android.widget.LinearLayout;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.UtilsX;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Facebook extends BaseAd {
    private LinearLayout nativeLayout;
    private NativeAdsManager nativeAd;
    private OnNativeFacebookListener nativeListener;
    private HashMap<String, String> adParams;
    private String adId = strings[0];

    public Facebook(Context context,
                    String adid,
                    String adUnitSize,
                    HashMap<String, String> adParams,
                    LinearLayout adContainer,
                    OnAdViewListener listener) {
        super(context, adid, adUnitSize, adParams, adContainer, listener);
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

    // 供 Facebook$1 读取私有字段的静态访问方法
    static HashMap getAdParams(Facebook facebook) {
        return facebook.adParams;
    }

    static LinearLayout getNativeLayout(Facebook facebook) {
        return facebook.nativeLayout;
    }

    static NativeAdsManager getNativeAd(Facebook facebook) {
        return facebook.nativeAd;
    }

    static OnNativeFacebookListener getNativeListener(Facebook facebook) {
        return facebook.nativeListener;
    }

    static String getAdId(Facebook facebook) {
        return facebook.adId;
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
        this.nativeAd = new NativeAdsManager(this.context, this.adUnitId, 5);
        //新建原生广告管理器(上下文, 广告单元id, 请求广告数量)
        this.nativeAd.setListener(new Facebook$1(this));
        this.nativeAd.loadAds(NativeAd.MediaCacheFlag.e);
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

    public void setListener(InternalAdListerner listerner) {
        //方法 设置监听(广告监听类 参数):
        this.internalListener = listerner;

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
}

//class Facebook
