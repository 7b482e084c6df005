/*
 * Tests Default directly, with Recorder as both its view listener and its internal listener. The
 * keywords string picks the AdServer answer: "house-app" returns an ad and "house-none" ends in
 * failure.
 */
package com.appsflyer.adx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import res.adx.app.generated.R;

public class DefaultTest extends AdTestSupport {

    private Default houseAd(LinearLayout container, String keywords) {
        Default ad = new Default(activity, keywords, "home", new HashMap<String, String>(), container, recorder);
        ad.setListener(recorder);
        return ad;
    }

    @Test
    public void tapOpensTheLinkAndReportsClick() throws Exception {
        LinearLayout container = new LinearLayout(activity);
        houseAd(container, "house-app").showAd();

        waitFor(() -> recorder.events.contains("displayed Default"));
        container.findViewById(R.id.adContainer).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://localhost/apps/puzzle-garden", started.getDataString());
        // The internal onShow comes before the public onDisplayed, and the tap adds click after
        // both.
        assertEquals(Arrays.asList("show", "displayed Default", "click"), recorder.events);
    }

    @Test
    public void failedRequestReportsErrorAndHandsOn() throws Exception {
        // A failed answer and an unreachable server must give the same two events: the public
        // error, then onFalse to hand on.
        houseAd(new LinearLayout(activity), "house-none").showAd();
        waitFor(() -> recorder.events.contains("false"));
        assertEquals(Arrays.asList("error Default", "false"), recorder.events);

        recorder.events.clear();
        server.stop();
        houseAd(new LinearLayout(activity), "house-app").showAd();

        waitFor(() -> recorder.events.contains("false"));
        assertEquals(Arrays.asList("error Default", "false"), recorder.events);
    }
}
