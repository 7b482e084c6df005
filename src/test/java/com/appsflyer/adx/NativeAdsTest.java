/*
 * Tests AdMobNative and Facebook, the native entries of the "native" waterfall, with ads queued on
 * AdLoader and NativeAdsManager before each request. A network with nothing queued fails and hands
 * on: with only a Facebook ad queued, the events are an AdMobNative error then a Facebook display;
 * with nothing queued, the house Default shows after both errors. The tests cover layout and
 * styling from params, hidden empty fields, listener hooks that take over placement, showing
 * again, clicks and test-device ids.
 */
package com.appsflyer.adx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import adx.res.nativead.ui.R;

// AdMob and Facebook native ads, reached through the ad server stand-in's "native" waterfall.
public class NativeAdsTest extends AdTestSupport {
    private final LinearLayout container = new LinearLayout(org.robolectric.RuntimeEnvironment.getApplication());
    /**
     * Shared by the waterfall and by the directly built ads; each test fills it before the first
     * show.
     */
    private final HashMap<String, String> params = new HashMap<>();

    /**
     * Wraps a solid color drawable, so assertSame can check that the exact drawable reached the
     * ImageView.
     */
    private static NativeAd.Image image(int color) {
        return new NativeAd.Image(new ColorDrawable(color));
    }

    /**
     * Waits for the displayed event of the named network, which marks how far the waterfall went.
     */
    private void showNativeWaterfall(String shown) throws InterruptedException {
        AdView adView = new AdView(activity, "native", params);
        adView.setAdContainer(container);
        adView.setAdListener(recorder);
        waitFor(() -> recorder.events.contains("displayed " + shown));
    }

    @Test
    public void appInstallAdFillsItsLayout() throws Exception {
        // Colors are passed as #RRGGBB params; below they must come back as RED, GREEN and BLUE.
        params.put(AdView.AD_TITLE_COLOR, "#FF0000");
        params.put(AdView.AD_DESC_COLOR, "#00FF00");
        params.put(AdView.AD_BACKGROUND_COLOR, "#0000FF");
        NativeAd.Image icon = image(Color.CYAN);
        AdLoader.queueAd(new NativeAppInstallAd("Star Miner", "Dig for stars", icon, "$1.99", 4.5));

        showNativeWaterfall("AdMobNative");
        // The filled NativeAppInstallAdView is the container's first child and carries the
        // background color itself.
        View adView = container.getChildAt(0);
        assertEquals(Color.BLUE, ((ColorDrawable) adView.getBackground()).getColor());
        TextView headline = adView.findViewById(R.id.appinstall_headline);
        TextView body = adView.findViewById(R.id.appinstall_body);
        assertEquals("Star Miner", headline.getText().toString());
        assertEquals(Color.RED, headline.getCurrentTextColor());
        assertEquals("Dig for stars", body.getText().toString());
        assertEquals(Color.GREEN, body.getCurrentTextColor());
        assertSame(icon.getDrawable(), ((ImageView) adView.findViewById(R.id.appinstall_app_icon)).getDrawable());
        assertEquals("$1.99", ((TextView) adView.findViewById(R.id.appinstall_price)).getText().toString());
        assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.appinstall_stars)).getRating(), 0.01f);
    }

    @Test
    public void appInstallAdHidesWhatItLacks() throws Exception {
        // Body, price and rating are null. Their views must be INVISIBLE, which keeps their space
        // in the layout, unlike GONE.
        AdLoader.queueAd(new NativeAppInstallAd("Star Miner", null, image(Color.CYAN), null, null));

        showNativeWaterfall("AdMobNative");
        View adView = container.getChildAt(0);
        for (int id : new int[]{R.id.appinstall_body, R.id.appinstall_price, R.id.appinstall_stars}) {
            assertEquals(View.INVISIBLE, adView.findViewById(id).getVisibility());
        }
    }

    @Test
    public void contentAdFillsItsLayout() throws Exception {
        NativeAd.Image first = image(Color.MAGENTA);
        // Two images and no logo: only the first image must appear, and the logo view is hidden.
        AdLoader.queueAd(new NativeContentAd("Fresh Beans", "Roasted today", "Bean Co", Arrays.asList(first, image(Color.GRAY)), null));

        showNativeWaterfall("AdMobNative");
        View adView = container.getChildAt(0);
        assertEquals("Fresh Beans", ((TextView) adView.findViewById(R.id.contentad_headline)).getText().toString());
        assertEquals("Roasted today", ((TextView) adView.findViewById(R.id.contentad_body)).getText().toString());
        assertEquals("Bean Co", ((TextView) adView.findViewById(R.id.contentad_advertiser)).getText().toString());
        assertSame(first.getDrawable(), ((ImageView) adView.findViewById(R.id.contentad_image)).getDrawable());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.contentad_logo).getVisibility());
    }

    @Test
    public void nativeAdmobListenerGetsTheViewsInstead() throws Exception {
        final Object[] received = new Object[2];
        // Built directly, outside the waterfall, with the caller's own NativeContentAdView set
        // before the show.
        AdMobNative ad = new AdMobNative(activity, "admob-unit-1", "native", params, container, recorder);
        NativeContentAdView view = new NativeContentAdView(activity, null);
        ad.setNativeContentAdView(view);
        ad.setOnNativeAdmobListener(new OnNativeAdmobListener() {
            @Override
            public void onAppInstallAdSuccess(NativeAppInstallAdView adView, LinearLayout rootLayout) {
            }

            @Override
            public void onContentAdSuccess(NativeContentAdView adView, LinearLayout rootLayout) {
                received[0] = adView;
                received[1] = rootLayout;
            }
        });
        AdLoader.queueAd(new NativeContentAd("Fresh Beans", "Roasted today", "Bean Co", Arrays.asList(image(Color.GRAY)), null));
        ad.showAd();

        waitFor(() -> received[0] != null);
        // The listener must get the caller's own view and the target container, and nothing may be
        // added to the container.
        assertEquals(Arrays.asList(view, container), Arrays.asList(received));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdmobListenerWithoutItsOwnViewsGetsFilledOnes() throws Exception {
        final View[] received = new View[2];
        // No views are set beforehand, so the listener receives views the SDK created and filled,
        // one per format.
        AdMobNative ad = new AdMobNative(activity, "admob-unit-1", "native", params, container, recorder);
        ad.setOnNativeAdmobListener(new OnNativeAdmobListener() {
            @Override
            public void onAppInstallAdSuccess(NativeAppInstallAdView adView, LinearLayout rootLayout) {
                received[0] = adView;
            }

            @Override
            public void onContentAdSuccess(NativeContentAdView adView, LinearLayout rootLayout) {
                received[1] = adView;
            }
        });
        AdLoader.queueAd(new NativeAppInstallAd("Star Miner", "Dig", image(Color.CYAN), null, null));
        ad.showAd();
        // Waits for the app-install view before queueing the content ad, so each show picks up its
        // own ad.
        waitFor(() -> received[0] != null);
        AdLoader.queueAd(new NativeContentAd("Fresh Beans", "Roasted today", "Bean Co", Arrays.asList(image(Color.GRAY)), null));
        ad.showAd();

        waitFor(() -> received[1] != null);
        assertEquals("Star Miner", ((TextView) received[0].findViewById(R.id.appinstall_headline)).getText().toString());
        assertEquals("Fresh Beans", ((TextView) received[1].findViewById(R.id.contentad_headline)).getText().toString());
    }

    @Test
    public void showingAgainFillsTheSameViewWithTheNewAd() throws Exception {
        AdMobNative ad = new AdMobNative(activity, "admob-unit-1", "native", params, container, recorder);
        // Two ads of each format are shown in turn through one AdMobNative. After each show, the
        // headline in the container's first child must be the new ad's; for example, the second
        // pass reads "Moon Miner" from appinstall_headline.
        NativeAd[] ads = {new NativeAppInstallAd("Star Miner", "Dig", image(Color.CYAN), null, null),
                new NativeAppInstallAd("Moon Miner", "Dig deeper", image(Color.CYAN), null, null),
                new NativeContentAd("Fresh Beans", "Roasted today", "Bean Co", Arrays.asList(image(Color.GRAY)), null),
                new NativeContentAd("Cold Brew", "Brewed overnight", "Bean Co", Arrays.asList(image(Color.GRAY)), null)};
        int[] headlineIds = {R.id.appinstall_headline, R.id.appinstall_headline, R.id.contentad_headline, R.id.contentad_headline};
        String[] headlines = {"Star Miner", "Moon Miner", "Fresh Beans", "Cold Brew"};
        for (int i = 0; i < ads.length; i++) {
            // Recorder gets one displayed event per show, so i + 1 events mark the show for index
            // i as done.
            final int shown = i + 1;
            AdLoader.queueAd(ads[i]);
            ad.showAd();
            waitFor(() -> recorder.events.size() == shown);
            TextView headline = container.getChildAt(0).findViewById(headlineIds[i]);
            assertEquals(headlines[i], headline.getText().toString());
        }
    }

    @Test
    public void nativeFacebookListenerGetsTheAdInstead() throws Exception {
        final Object[] received = new Object[2];
        Facebook ad = new Facebook(activity, "facebook-unit-1", "native", params, container, recorder);
        // With a native layout and a listener set, the listener gets the Facebook ad and the
        // container, and the container still has no children.
        ad.setNativeLayout(new LinearLayout(activity));
        ad.setOnNativeFacebookListener(new OnNativeFacebookListener() {
            @Override
            public void onSuccess(com.facebook.ads.NativeAdBase nativeAd, LinearLayout rootLayout) {
                received[0] = nativeAd.getAdTitle();
                received[1] = rootLayout;
            }
        });
        NativeAdsManager.queueAd(new com.facebook.ads.NativeAd("Sea Sprint", "Race the tide"));
        ad.showAd();

        waitFor(() -> recorder.events.contains("displayed Facebook"));
        assertEquals(Arrays.asList("Sea Sprint", container), Arrays.asList(received));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void tapOnAdmobAdReportsClick() throws Exception {
        AdMobNative ad = new AdMobNative(activity, "admob-unit-1", "native", params, container, recorder);
        // Also registered as the internal listener, so the tap's "click" is recorded.
        ad.setListener(recorder);
        AdLoader.queueAd(new NativeAppInstallAd("Star Miner", "Dig", image(Color.CYAN), null, null));
        ad.showAd();

        waitFor(() -> recorder.events.contains("displayed AdMobNative"));
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("show", "displayed AdMobNative", "click"), recorder.events);

        // This ad has a null view listener. With flipFlag set, the click only has to finish
        // without throwing, and finally clears the static flag for later tests.
        AdMobNative unheard = new AdMobNative(activity, "admob-unit-1", "native", params, container, null);
        AdLoader.queueAd(new NativeContentAd("Fresh Beans", "Roasted today", "Bean Co", Arrays.asList(image(Color.GRAY)), null));
        unheard.showAd();
        waitFor(() -> container.getChildAt(0) instanceof NativeContentAdView);
        AdMobNative.flipFlag = true;
        try {
            container.getChildAt(0).performClick();
        } finally {
            AdMobNative.flipFlag = false;
        }
    }

    @Test
    public void admobNoFillHandsOnToFacebookSizedAndStyledByParams() throws Exception {
        // "small" must give a minimum height of 100; the second run without the size must give
        // 300.
        params.put(AdView.AD_SIZE, "small");
        params.put(AdView.AD_BACKGROUND_COLOR, "#FFFF00");
        params.put(AdView.AD_TITLE_COLOR, "#FF0000");
        params.put(AdView.AD_MARGIN_LEFT, "2");
        params.put(AdView.AD_MARGIN_TOP, "4");
        params.put(AdView.AD_MARGIN_RIGHT, "6");
        params.put(AdView.AD_MARGIN_BOTTOM, "8");
        NativeAdsManager.queueAd(new com.facebook.ads.NativeAd("Sea Sprint", "Race the tide"));

        showNativeWaterfall("Facebook");
        // No AdMob ad is queued, so AdMobNative errors first and Facebook shows.
        assertEquals(Arrays.asList("error AdMobNative", "displayed Facebook"), recorder.events);
        NativeAdScrollView scrollView = (NativeAdScrollView) container.getChildAt(0);
        assertEquals(100, scrollView.getMinimumHeight());
        assertEquals(Color.YELLOW, ((ColorDrawable) scrollView.getBackground()).getColor());
        TextView title = (TextView) scrollView.getChildAt(0);
        assertEquals("Sea Sprint", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        // Margins 2, 4, 6 and 8 from the params land on the scroll view's layout params.
        assertEquals(Arrays.asList(2, 4, 6, 8), Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));

        // Removing the size and running again shows the default minimum height of 300.
        params.remove(AdView.AD_SIZE);
        NativeAdsManager.queueAd(new com.facebook.ads.NativeAd("Sea Sprint", "Race the tide"));
        recorder.events.clear();
        showNativeWaterfall("Facebook");
        assertEquals(300, container.getChildAt(0).getMinimumHeight());
    }

    @Test
    public void facebookErrorHandsOnToTheHouseAd() throws Exception {
        // Nothing is queued on either network, so both fail and the house ad ends the chain.
        showNativeWaterfall("Default");
        assertEquals(Arrays.asList("error AdMobNative", "error Facebook", "displayed Default"), recorder.events);
    }

    @Test
    public void testDevicesFromTheManifestReachTheNetworks() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("adx.admob.test.device", "admob-device-7");
        metaData.putString("adx.facebook.test.device", "facebook-device-7");
        // Ids from manifest meta-data must end up on AdMob's last request and in Facebook's
        // AdSettings; the Default display only marks the chain as finished.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;

        showNativeWaterfall("Default");
        assertTrue(AdLoader.getLastRequest().getTestDevices().contains("admob-device-7"));
        assertTrue(AdSettings.getTestDevices().contains("facebook-device-7"));
    }
}
