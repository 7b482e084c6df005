/*
 * Tests InterstitialAd over the "fullscreen", "waterfall" and "nowhere" placements. It checks that
 * a failing entry hands on to the house ad in a dialog and that a tap closes the dialog and opens
 * the link. It also checks that an Application context is refused and that no waterfall, or no
 * reachable server, shows nothing.
 */
package com.appsflyer.adx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import res.adx.app.generated.R;

public class InterstitialAdTest extends AdTestSupport {

    private void show(String placementId) {
        InterstitialAd ad = new InterstitialAd(activity, placementId);
        ad.setAdListener(recorder);
        ad.showAd();
    }

    @Test
    public void failingFullscreenAdHandsOnToTheHouseAdInADialog() throws Exception {
        show("fullscreen");

        waitFor(() -> recorder.events.contains("displayed Default"));
        // One error, then the display: the first fullscreen entry fails and the house ad shows.
        assertEquals(Arrays.asList("error Default", "displayed Default"), recorder.events);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Puzzle Garden", ((TextView) dialog.findViewById(R.id.adTitle)).getText().toString());

        // One tap both dismisses the dialog and starts a VIEW intent.
        dialog.findViewById(R.id.adContainer).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void unknownNetworkInTheWaterfallKeepsTheChain() throws Exception {
        show("waterfall");

        waitFor(() -> recorder.events.contains("displayed Default"));
        // Two errors, then the display: the entry that cannot be shown still reports an error and
        // the chain goes on.
        assertEquals(Arrays.asList("error Default", "error Default", "displayed Default"), recorder.events);
    }

    @Test
    public void contextThatIsNotAnActivityThrows() {
        // The constructor itself throws, and the message is compared exactly.
        try {
            new InterstitialAd(RuntimeEnvironment.getApplication(), "fullscreen");
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            assertEquals("InterstitialAd needs an Activity context", e.getMessage());
        }
    }

    @Test
    public void nothingShowsWithoutAWaterfall() throws Exception {
        show("nowhere");
        waitFor(() -> server.requests("interstitial") == 1);
        // Settles after the request so that a late answer for "nowhere" would have shown before
        // the next case.
        settle();
        server.stop();
        show("fullscreen");
        settle();

        // getLatestDialog stays null, so no dialog was ever shown, and Recorder heard nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Collections.emptyList(), recorder.events);
    }
}
