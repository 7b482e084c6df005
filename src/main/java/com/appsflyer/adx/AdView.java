package com.appsflyer.adx;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sdk.ads.resources.generated.R;

import com.appsflyer.adx.utils.DeviceInfoUtils;
import com.appsflyer.adx.utils.LogUtils;
import com.appsflyer.adx.utils.RequestCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * AdX ad view
 *
 */
public class AdView extends RelativeLayout {

        public static final String AD_MARGIN_RIGHT;
        public static final String AD_BORDER_COLOR;
        public static final String AD_BUTTON_COLOR;
        public static final String AD_MARGIN_LEFT;
        public static final String AD_MARGIN_BOTTOM;
        public static final String AD_BUTTON_BORDER_COLOR;
        public static final String AD_REFRESH;
        public static final String AD_SIZE;
        public static final String AD_BACKGROUND_COLOR;
        public static final String AD_MARGIN_TOP;
        public static final String AD_TITLE_COLOR;
        public static final String AD_DESC_COLOR;
        public static final String AD_BUTTON_TEXT_COLOR;
        private static final String[] lookupStrings;

        static {
                String[] decoded = new String[16];
                int count = unpackStrings("%6\"\u0009\u000cd\u0014-<\"\u0016\u0004q\u001b0\u000b\u00056%D\u000crS2;\u0018\u0013\r%6\"\u0009\u000cd\u0014-<\"\u0010\u0002f\u0010%6\u0005J\u001dz\u0012'7\u0010\u0001\u0003b]-6\u0014%6\"\u0006\u0018b\u0007+<\"\u0010\u0008n\u0007\u001b1\u0012\u0008\u0002d\u0010%6\"\u0009\u000cd\u0014-<\"\u0006\u0002b\u0007+?\n%6\"\u0016\u0008p\u0001!!\u0015\u001a\u00056+\r\u0008aS,3\u000eD\u0003yS4>\u001c\u0007\u0008{\u0016*&]\r\u0009\u000f%6\"\u0006\u0002d\u0017! \"\u0007\u0002z\u001c6\u0016%6\"\u0006\u0018b\u0007+<\"\u0006\u0002d\u0017! \"\u0007\u0002z\u001c6\u000e%6\"\u0010\u0004b\u001f!\r\u001e\u000b\u0001y\u0001\u000f%6\"\u0006\u0018b\u0007+<\"\u0007\u0002z\u001c6\r%6\"\u0000\u0008e\u0010\u001b1\u0012\u0008\u0002d\u000e%6\"\u0009\u000cd\u0014-<\"\u0008\u0008p\u0007", 15, decoded, 0);
                unpackStrings("%6\"\u0017\u0004l\u0016\u0013%6\"\u0006\u000cu\u0018# \u0012\u0011\u0003r,'=\u0011\u000b\u001f", 7, decoded, count);
                lookupStrings = decoded;
                AD_MARGIN_RIGHT = decoded[0];
                AD_BORDER_COLOR = decoded[8];
                AD_BUTTON_COLOR = decoded[11];
                AD_MARGIN_LEFT = decoded[13];
                AD_MARGIN_BOTTOM = decoded[5];
                AD_BUTTON_BORDER_COLOR = decoded[9];
                AD_REFRESH = decoded[6];
                AD_SIZE = decoded[14];
                AD_BACKGROUND_COLOR = decoded[15];
                AD_MARGIN_TOP = decoded[2];
                AD_TITLE_COLOR = decoded[10];
                AD_DESC_COLOR = decoded[12];
                AD_BUTTON_TEXT_COLOR = decoded[4];}

        private String placementId = "";

        private LayoutInflater inflater;
        private View adPlaceView;
        private LinearLayout adContainer;

        private HashMap<String, String> params = new HashMap<>();

        private Context context;

        protected OnAdViewListener adListener;
        private Handler handler;
        private DeviceInfoUtils deviceInfoUtils;
        private RequestCallback requestCallback;

        public AdView(Context context, String placementId) {
                super(context);
                this.placementId = placementId;
                this.context = context;

                init();}

        public AdView(Context context, String placementId, HashMap<String, String> params) {
                super(context);

                this.placementId = placementId;
                this.params = params;
                this.context = context;

                init();}

        public AdView(Context context, AttributeSet attrs) {
                super(context, attrs);

                if (isInEditMode()) {
                        TextView tv = new TextView(context);
                        tv.setText(lookupStrings[1]);
                        addView(tv);} else {
                        this.context = context;

                        readAttributes(attrs);
                        init();}}

        // The packed string holds XOR-encoded chunks, each followed by the length of the next one.
        private static int unpackStrings(String packed, int firstLength, String[] out, int count) {
                int start = 0;
                int chunkLength = firstLength;
                while (true) {
                        out[count++] = decodeString(packed.substring(start, start + chunkLength));
                        int end = start + chunkLength;
                        if (end >= packed.length()) {
                                return count;
                        }
                        chunkLength = packed.charAt(end);
                        start = end + 1;
                }}

        private static String decodeString(String encoded) {
                char[] chars = encoded.toCharArray();
                int index = 0;
                do {
                        chars[index] = (char) (keyAt(index) ^ chars[index]);
                        index++;
                } while (index < chars.length);
                return new String(chars).intern();}

        private static int keyAt(int index) {
                switch (index % 7) {
                        case 0:
                                return 68;
                        case 1:
                                return 82;
                        case 2:
                                return 125;
                        case 3:
                                return 100;
                        case 4:
                                return 109;
                        case 5:
                                return 22;
                        default:
                                return 115;
                }}

        private void readAttributes(AttributeSet attrs) {
                TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.Ad);

                params.put(lookupStrings[14], attributes.getString(R.styleable.Ad_adSize));
                params.put(lookupStrings[6], Integer.toString(attributes.getInteger(R.styleable.Ad_adRefresh, 0)));
                params.put(lookupStrings[13], Integer.toString(attributes.getInteger(R.styleable.Ad_adMarginLeft, 0)));
                params.put(lookupStrings[0], Integer.toString(attributes.getInteger(R.styleable.Ad_adMarginRight, 0)));
                params.put(lookupStrings[2], Integer.toString(attributes.getInteger(R.styleable.Ad_adMarginTop, 0)));
                params.put(lookupStrings[5], Integer.toString(attributes.getInteger(R.styleable.Ad_adMarginBottom, 0)));

                params.put(lookupStrings[10], attributes.getString(R.styleable.Ad_adTitleColor));
                params.put(lookupStrings[12], attributes.getString(R.styleable.Ad_adDescColor));
                params.put(lookupStrings[8], attributes.getString(R.styleable.Ad_adBorderColor));
                params.put(lookupStrings[15], attributes.getString(R.styleable.Ad_adBackgroundColor));
                params.put(lookupStrings[11], attributes.getString(R.styleable.Ad_adButtonColor));
                params.put(lookupStrings[4], attributes.getString(R.styleable.Ad_adButtonTextColor));
                params.put(lookupStrings[9], attributes.getString(R.styleable.Ad_adButtonBorderColor));

                inflater = LayoutInflater.from(context);
                adPlaceView = inflater.inflate(R.layout.ad_place, this, true);
                adContainer = adPlaceView.findViewById(R.id.adPlace);

                placementId = attributes.getString(R.styleable.Ad_placementId);
                attributes.recycle();}

        public void init() {
                boolean flipFlag = AdMobNative.flipFlag;
                handler = new Handler(context.getMainLooper());

                this.deviceInfoUtils = new DeviceInfoUtils(context);
                requestCallback = new AdViewRequestCallback(this);

                if (flipFlag) {
                        LogUtils.log(placementId);
                        return;
                }

                if (placementId == null) {
                        try {
                                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                                if (metaData != null) {
                                        placementId = metaData.get(lookupStrings[3]).toString();}} catch (Exception e) {
                                LogUtils.log(e);}
                }

                if (placementId != null && (!"".equals(placementId))) {
                        if (params.containsKey(lookupStrings[6]) && !(params.get(lookupStrings[6]).equals("0"))) {
                                handler.postDelayed(new AdViewRefreshTask(this), 0L);
                                return;
                        }

                        showAd();
                        return;
                }

                LogUtils.log(lookupStrings[7]);}

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);}

        public void setAdContainer(LinearLayout adContainer) {
                this.adContainer = adContainer;}

        public void setAdListener(OnAdViewListener adListener) {
                this.adListener = adListener;}

        public void showAd() {
                new Thread(new AdViewRequestTask(this)).start();}

        static DeviceInfoUtils getDeviceInfoUtils(AdView adView) {
                return adView.deviceInfoUtils;}

        static String getPlacementId(AdView adView) {
                return adView.placementId;}

        static RequestCallback getRequestCallback(AdView adView) {
                return adView.requestCallback;}

        static void onRequestCompleted(AdView adView, String response) {
                adView.handleResponse(response);}

        private void handleResponse(String response) {
                handler.post(new AdViewResponseHandler(this, response));}

        @SuppressWarnings("rawtypes")
        private BaseAd createAd(String className, String data) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, ClassNotFoundException {
                BaseAd baseAd = null;

                Class adClass;
                try {
                        adClass = Class.forName(className, false, AdView.class.getClassLoader());} catch (ClassNotFoundException ignored) {
                        return baseAd;
                }

                if (!BaseAd.class.isAssignableFrom(adClass)) {
                        return baseAd;
                }

                Constructor adConstructor = adClass.getConstructor(Context.class, String.class, String.class, HashMap.class, LinearLayout.class, OnAdViewListener.class);
                baseAd = (BaseAd) adConstructor.newInstance(this.context, data, this.placementId, this.params, this.adContainer, this.adListener);
                return baseAd;}

        static BaseAd createAdFor(AdView adView, String adNetwork, String data) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException, ClassNotFoundException {
                return adView.createAd(adNetwork, data);}

        static Handler getHandler(AdView adView) {
                return adView.handler;}

        static HashMap<String, String> getParams(AdView adView) {
                return adView.params;}

}
