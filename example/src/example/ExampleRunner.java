/*
 * Drives the example app end to end under Robolectric. It starts AdServer on the JSON stub data
 * and queues one AdMob app-install ad and one Facebook native ad. It builds ExampleActivity and
 * pumps the main looper until three "shown" events arrive or 15 seconds pass. It then stops the
 * server and prints the logged events and the text found in each banner container and in the
 * latest dialog.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;

// Runs the example app under Robolectric against the ad server stand-in and prints what each slot shows.
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {

    @Test
    public void run() throws Exception {
        AdServer server = AdServer.start("stubs/data/ads.json");
        // Queued before the activity is built, because onCreate already sets up the banners that
        // will ask for these ads.
        AdLoader.queueAd(new NativeAppInstallAd("Star Miner", "Dig for stars", new NativeAd.Image(new ColorDrawable(Color.CYAN)), "$1.99", 4.5));
        NativeAdsManager.queueAd(new com.facebook.ads.NativeAd("Sea Sprint", "Race the tide"));

        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Three shown events are expected, one per banner plus the interstitial. The deadline only
        // ends the loop; a missing event shows up as a gap in the printout, not as a failure.
        long end = System.currentTimeMillis() + 15000;
        while (activity.events.stream().filter(event -> event.endsWith(" shown")).count() < 3 && System.currentTimeMillis() < end) {
            // Runs main-looper work such as posted ad callbacks. The 20 ms sleep lets background
            // request threads progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Stopped before printing, since the views already hold whatever was shown.
        server.stop();

        for (String event : activity.events) {
            System.out.println(event);
        }
        System.out.println("top banner shows:    " + texts(activity.topSlot));
        System.out.println("bottom banner shows: " + texts(activity.bottomSlot));
        // getLatestDialog is null when no dialog was shown, so this line then prints nothing after
        // the label.
        System.out.println("interstitial shows:  "
                + (ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
    }

    /**
     * Depth-first walk that joins the text of every non-empty TextView in brackets. For example, a
     * container holding title "Puzzle Garden" and a button with empty text gives "[Puzzle Garden]
     * ". Views that are neither text nor groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
