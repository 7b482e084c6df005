/*
 * Builds a vertical screen in code with two banners, placement "native" on top and "facebook"
 * below, then starts a "fullscreen" interstitial. Each banner is an AdView that renders into its
 * own LinearLayout container, placed right after it. Every callback goes through a Logger, which
 * writes to logcat and appends to the shared events list. ExampleRunner polls that list and reads
 * the two containers.
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.appsflyer.adx.Ad;
import com.appsflyer.adx.AdView;
import com.appsflyer.adx.InterstitialAd;
import com.appsflyer.adx.OnAdListener;
import com.appsflyer.adx.OnAdViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The example app's screen: two banner slots made in code and an interstitial, each logging what it shows.
public class ExampleActivity extends Activity {
    /**
     * Public so a runner can count what was logged. Each single add is synchronized; iterating or
     * streaming the list does not take its lock.
     */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Kept in fields because the banners draw into these containers, not into the AdViews, and the
     * runner reads their text afterwards.
     */
    public LinearLayout topSlot;
    public LinearLayout bottomSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The order of the two slots is the order on screen. For each, the AdView goes in first
        // and its container second.
        topSlot = addBanner(screen, "native", "top banner");
        bottomSlot = addBanner(screen, "facebook", "bottom banner");
        setContentView(screen);

        // InterstitialAd needs an Activity; InterstitialAdTest shows that an Application context
        // throws.
        InterstitialAd interstitial = new InterstitialAd(this, "fullscreen");
        interstitial.setAdListener(new Logger("interstitial"));
        interstitial.showAd();
    }

    /**
     * Links a new container to a new AdView for the placement and adds both to the screen in that
     * order. It returns the container so the caller can keep it.
     */
    private LinearLayout addBanner(LinearLayout screen, String placementId, String slot) {
        LinearLayout container = new LinearLayout(this);
        AdView adView = new AdView(this, placementId);
        adView.setAdContainer(container);
        adView.setAdListener(new Logger(slot));
        screen.addView(adView);
        screen.addView(container);
        return container;
    }

    /**
     * One instance per slot, and it fills both listener roles because the two interfaces declare
     * the same two callbacks. The slot name prefixes every logged line.
     */
    private class Logger implements OnAdViewListener, OnAdListener {
        private final String slot;

        Logger(String slot) {
            this.slot = slot;
        }

        @Override
        public void onDisplayed(Ad ad) {
            log(slot + ": " + ad.network + " shown");
        }

        @Override
        public void onError(Ad ad) {
            log(slot + ": " + ad.network + " failed, next network");
        }

        private void log(String event) {
            Log.i("Example", event);
            events.add(event);
        }
    }
}
