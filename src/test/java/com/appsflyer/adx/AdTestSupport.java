/*
 * Base class for the SDK tests. Before each test it starts AdServer on the stub JSON, builds a
 * fresh Activity and clears APP_IN_BACKGROUND; after each test it stops the server. Subclasses
 * report callbacks to the shared Recorder. They use waitFor to block until a condition holds, and
 * settle to let work that should produce nothing finish before asserting that it did not.
 */
package com.appsflyer.adx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appsflyer.adx.utils.InternalAdListerner;
import com.appsflyer.adx.utils.UtilsX;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

// Starts the ad server stand-in and an Activity for each test, and waits (bounded) for the SDK's threads.
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestSupport {
    protected AdServer server;
    protected Activity activity;
    protected final Recorder recorder = new Recorder();

    @Before
    public void startServer() throws Exception {
        server = AdServer.start("stubs/data/ads.json");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reset because the flag is static and a test may leave it true.
        UtilsX.APP_IN_BACKGROUND = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Checks the condition, then runs pending main-looper tasks and sleeps 20 ms, so callbacks
     * posted from background threads get delivered. It fails after about 10 seconds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // Lets requests that should show nothing run their course.
    protected static void settle() throws InterruptedException {
        // 40 rounds of 25 ms, about one second of idling with no condition. Use it before
        // asserting that something did not happen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Turns every callback into a string; an onError for network Default becomes "error Default".
     * Tests can then compare whole sequences as lists.
     */
    public static class Recorder implements OnAdViewListener, OnAdListener, InternalAdListerner {
        public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void onDisplayed(Ad ad) {
            events.add("displayed " + ad.network);
        }

        @Override
        public void onError(Ad ad) {
            events.add("error " + ad.network);
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onFalse() {
            events.add("false");
        }
    }
}
