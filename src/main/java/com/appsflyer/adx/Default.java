/*
 * Default shows a native ad inside a host LinearLayout. getBanner, which showAd also calls, clears
 * the container and starts a DefaultAdLoader on a new thread. The loader posts device data to the
 * ad API and passes the response to a DefaultAdRenderer on the UI thread. The package-private
 * static accessors let those helper classes read and set this ad's private state: the inflated
 * layout, device info, extra params and network name. The renderer calls initViews on the inflated
 * layout before it fills the protected view fields.
 */
package com.appsflyer.adx;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.adx.app.generated.R;

import com.appsflyer.adx.utils.DeviceInfoUtils;
import com.appsflyer.adx.utils.InternalAdListerner;

import java.util.HashMap;

public class Default extends BaseAd {

    private FrameLayout inflatedLayout;
    private DeviceInfoUtils deviceInfo;
    /**
     * This is the network name put into every Ad object that the loader and renderer pass to
     * listener callbacks.
     */
    private String networkName = defaultAdType;
    /**
     * This holds the same map reference given to super. The renderer reads colour and margin
     * entries from it, and skips all of that styling when it is null.
     */
    private HashMap<String, String> extraParams;

    public Default(Context context, String adUnitId, String placementId,
                   HashMap<String, String> params, LinearLayout container,
                   OnAdViewListener listener) {
        super(context, adUnitId, placementId, params, container, listener);
        this.extraParams = params;
        deviceInfo = new DeviceInfoUtils(context);
    }

    /**
     * findViewById returns null for any id that is not in the given layout.
     */
    private void bindViews(View adView) {

        bigImage = adView.findViewById(R.id.adBigImage);
        iconImage = adView.findViewById(R.id.adIcon);
        titleText = adView.findViewById(R.id.adTitle);
        descText = adView.findViewById(R.id.adDesc);
        installButton = adView.findViewById(R.id.btnInstall);
        downloadText = adView.findViewById(R.id.txtDown);
        bladeText = adView.findViewById(R.id.adBlade);
        adContainer = adView.findViewById(R.id.adContainer);
    }

    /**
     * Returns its argument, so the caller can use the layout in the same expression.
     */
    static FrameLayout setInflatedLayout(Default ad, FrameLayout layout) {
        ad.inflatedLayout = layout;
        return layout;
    }

    static DeviceInfoUtils getDeviceInfo(Default ad) {
        return ad.deviceInfo;
    }

    static void initViews(Default ad, View adView) {
        ad.bindViews(adView);
    }

    static FrameLayout getInflatedLayout(Default ad) {
        return ad.inflatedLayout;
    }

    static HashMap<String, String> getExtraParams(Default ad) {
        return ad.extraParams;
    }

    static String getNetworkName(Default ad) {
        return ad.networkName;
    }

    protected ImageView bigImage, iconImage;
    protected TextView titleText, descText, installButton, downloadText,
            bladeText;
    protected FrameLayout adContainer;

    public void getBanner() {
        boolean flipFlag = AdMobNative.flipFlag;
        // A null container ends the call only when AdMobNative.flipFlag is false; otherwise
        // removeAllViews runs anyway.
        if (!flipFlag) {
            if (container == null)
                return;
        }
        container.removeAllViews();
        // Network I/O runs off the UI thread. The loader posts rendering back through
        // runOnUiThread, so context must be an Activity.
        new Thread(new DefaultAdLoader(this)).start();
    }

    /**
     * The loader and renderer read the container, size and listener when they run, so set them
     * before calling getBanner.
     */
    public void setAdContainer(LinearLayout container) {
        this.container = container;
    }

    public void setAdSize(String size) {
        this.adSize = size;
    }

    public void setListener(InternalAdListerner listener) {
        this.internalListener = listener;
    }

    @Override
    public void showAd() {
        getBanner();
    }

    /**
     * Static initialisation finishes before any instance is built, so networkName always gets the
     * decoded value.
     */
    private static final String defaultAdType;

    static {
        // Decodes the obfuscated constant with a repeating 7-byte XOR key
        char[] chars = "A\u007f~]$Q{".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 60;
                    break;
                case 4:
                    key = 81;
                    break;
                case 5:
                    key = 61;
                    break;
                default:
                    key = 15;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        defaultAdType = new String(chars).intern();
    }

}
