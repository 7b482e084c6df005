/*
 * Tests AdView against AdServer's "home", "waterfall" and "nowhere" placements. It covers the
 * house ad built in code and from XML attributes, a placement taken from manifest meta-data,
 * refresh timing, the chain of failures, and the cases that must show nothing. Tests wait on
 * Recorder events or server request counts, not on fixed delays.
 */
package com.appsflyer.adx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.adx.utils.UtilsX;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import sdk.ads.resources.generated.R;

public class AdViewTest extends AdTestSupport {

    /**
     * 0 while the view has no drawable, so waitFor can poll until an image loads; once set, the
     * drawable is expected to be a BitmapDrawable.
     */
    private static int width(ImageView view) {
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsTheHouseAdMadeInCode() throws Exception {
        LinearLayout container = new LinearLayout(activity);
        AdView adView = new AdView(activity, "home");
        adView.setAdContainer(container);
        adView.setAdListener(recorder);

        // Text is checked after the displayed event, but the images are polled separately, so the
        // test does not depend on them loading first.
        waitFor(() -> recorder.events.contains("displayed Default"));
        assertEquals("Puzzle Garden", ((TextView) container.findViewById(R.id.adTitle)).getText().toString());
        assertEquals("Grow a garden one puzzle at a time", ((TextView) container.findViewById(R.id.adDesc)).getText().toString());
        waitFor(() -> width((ImageView) container.findViewById(R.id.adIcon)) == 12
                && width((ImageView) container.findViewById(R.id.adBigImage)) == 32);
    }

    @Test
    public void layoutAttributesStyleTheAd() throws Exception {
        // Every styling attribute is given as text, with colors as #RRGGBB, to check that each one
        // reaches the rendered Default.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.placementId, "home")
                .addAttribute(R.attr.adSize, "small")
                .addAttribute(R.attr.adTitleColor, "#FF0000")
                .addAttribute(R.attr.adDescColor, "#00FF00")
                .addAttribute(R.attr.adBackgroundColor, "#0000FF")
                .addAttribute(R.attr.adButtonTextColor, "#FFFF00")
                .addAttribute(R.attr.adMarginLeft, "3")
                .addAttribute(R.attr.adMarginTop, "5")
                .addAttribute(R.attr.adMarginRight, "7")
                .addAttribute(R.attr.adMarginBottom, "9")
                .build();
        AdView adView = new AdView(activity, attrs);
        adView.setAdListener(recorder);

        waitFor(() -> recorder.events.contains("displayed Default"));
        // Built from attributes, the ad lands in the AdView's own adPlace layout rather than a
        // separate container.
        LinearLayout place = adView.findViewById(R.id.adPlace);
        View shown = place.getChildAt(0);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) shown.getLayoutParams();
        // Margins 3, 5, 7 and 9 from the attributes come back as the left, top, right and bottom
        // layout margins.
        assertEquals(Arrays.asList(3, 5, 7, 9), Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));
        assertEquals(Color.RED, ((TextView) shown.findViewById(R.id.adTitle)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) shown.findViewById(R.id.adDesc)).getCurrentTextColor());
        assertEquals(Color.YELLOW, ((TextView) shown.findViewById(R.id.btnInstall)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) shown.findViewById(R.id.adContainer).getBackground()).getColor());
    }

    @Test
    public void placementComesFromManifestMetaDataWithoutTheAttribute() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("adx.placement.id", "home");
        // Installs manifest meta-data under Robolectric. No placementId attribute is given below,
        // so "home" can only come from here.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;

        AdView adView = new AdView(activity, Robolectric.buildAttributeSet().build());
        adView.setAdListener(recorder);

        waitFor(() -> recorder.events.contains("displayed Default"));
        assertEquals(1, ((LinearLayout) adView.findViewById(R.id.adPlace)).getChildCount());
    }

    @Test
    public void refreshPeriodReloadsTheAd() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // 30000 matches the 30 seconds of looper time advanced below, which must trigger a second
        // banner request.
        params.put(AdView.AD_REFRESH, "30000");
        AdView adView = new AdView(activity, "home", params);
        adView.setAdContainer(new LinearLayout(activity));

        // Waits for the first request so the clock advance starts after the first load.
        waitFor(() -> server.requests("banner") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
        waitFor(() -> server.requests("banner") == 2);
    }

    @Test
    public void withoutRefreshPeriodItLoadsOnce() throws Exception {
        AdView adView = new AdView(activity, "home", new HashMap<String, String>());
        adView.setAdContainer(new LinearLayout(activity));
        adView.setAdListener(recorder);

        waitFor(() -> recorder.events.contains("displayed Default"));
        // Five minutes of looper time with no refresh entry, then settle, must still leave one
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        settle();
        assertEquals(1, server.requests("banner"));
    }

    @Test
    public void failingNetworksHandOnInOrder() throws Exception {
        // Recorder must see two errors named Default, then the display, in that order: each
        // failure is reported before the next entry runs.
        AdView adView = new AdView(activity, "waterfall");
        LinearLayout container = new LinearLayout(activity);
        adView.setAdContainer(container);
        adView.setAdListener(recorder);

        waitFor(() -> recorder.events.contains("displayed Default"));
        assertEquals(Arrays.asList("error Default", "error Default", "displayed Default"), recorder.events);
        assertEquals("Puzzle Garden", ((TextView) container.findViewById(R.id.adTitle)).getText().toString());
    }

    /**
     * Four cases that should show nothing: placement "nowhere" with no waterfall, the app flagged
     * as in background, a null placement, and a stopped server. Only the first reaches the server,
     * so one banner request is counted in all.
     */
    @Test
    public void nothingShowsWithoutAWaterfall() throws Exception {
        LinearLayout container = new LinearLayout(activity);
        AdView unknown = new AdView(activity, "nowhere");
        unknown.setAdContainer(container);
        unknown.setAdListener(recorder);
        // Waits for the request so "nowhere" has had its answer before the other cases run.
        waitFor(() -> server.requests("banner") == 1);

        // The flag is true only around this AdView and is cleared before the null-placement case.
        UtilsX.APP_IN_BACKGROUND = true;
        new AdView(activity, "home").setAdContainer(container);
        settle();
        UtilsX.APP_IN_BACKGROUND = false;
        new AdView(activity, (String) null).setAdContainer(container);
        // Stopped so the last AdView's request cannot reach a server.
        server.stop();
        new AdView(activity, "home").setAdContainer(container);
        settle();

        assertEquals(1, server.requests("banner"));
        // Only the first AdView has a listener, so the empty event list covers that one; the empty
        // shared container covers all four.
        assertEquals(0, container.getChildCount());
        assertEquals(Collections.emptyList(), recorder.events);
    }
}
