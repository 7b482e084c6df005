/*
 * Robolectric tests of the network, preference and logging helpers, run against a loopback HTTP
 * server that is rebuilt before each test and stopped after it. The /start route answers with a
 * 302 and a cookie pointing at /final. The /final route records the request headers it receives
 * and returns two lines of text, and /icon.png serves an image file from disk. The redirect and
 * fallback tests depend on this server. The after-test step also turns LogUtils.DEBUG off, so the
 * logging test's switch does not carry into later tests.
 */
package com.appsflyer.adx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The server's handler thread writes to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<List<String>> finalRequestHeaders = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * Set only after start(), because the port is unknown until then; the /start handler reads it
     * at request time, so it is always filled in by then.
     */
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/start", exchange -> {
            exchange.getResponseHeaders().add("Location", url + "final");
            exchange.getResponseHeaders().add("Set-Cookie", "session=42");
            // A response length of -1 means the redirect is sent with no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/final", exchange -> {
            // The order here (Cookie, User-Agent, Accept, Accept-Language) must match the expected
            // list in the redirect test.
            finalRequestHeaders.add(Arrays.asList(exchange.getRequestHeaders().getFirst("Cookie"),
                    exchange.getRequestHeaders().getFirst("User-Agent"), exchange.getRequestHeaders().getFirst("Accept"),
                    exchange.getRequestHeaders().getFirst("Accept-Language")));
            byte[] body = "first line\nsecond line".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/icon.png", exchange -> {
            // Resolved against the working directory the tests run from.
            byte[] body = Files.readAllBytes(Paths.get("stubs/data/house_icon.png"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        LogUtils.DEBUG = false;
    }

    @Test
    public void getContentStringFollowsARedirectWithTheCookieAndHeaders() {
        // The expected value has no newline, so getContentString joins the body's lines with
        // nothing between them.
        assertEquals("first linesecond line", NetworkUtils.getContentString(url + "start"));
        // Exactly one entry means the redirect was followed once and /final was hit once.
        assertEquals(1, finalRequestHeaders.size());
        assertEquals(Arrays.asList("session=42", "Mozilla/5.0 (Linux; Android) AdX", "text/plain", "en-US"), finalRequestHeaders.get(0));

        server.stop(0);
        // With the server gone, the helper yields an empty string rather than throwing.
        assertEquals("", NetworkUtils.getContentString(url + "start"));
    }

    @Test
    public void isConnectedFollowsTheActiveNetwork() {
        assertTrue(NetworkUtils.isConnected(context));
        // Clearing the shadowed active network is enough to make isConnected report false.
        shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isConnected(context));
    }

    @Test
    public void imagesComeFromTheUrlOrTheDefault() throws Exception {
        Bitmap fallback = ResourceUtils.DEFAULT_BLANK_ICON;
        assertEquals(12, NetworkUtils.getBitmapFromUrl(url + "icon.png", fallback).getWidth());
        // No context matches /missing.png, so the server answers 404 and the very same fallback
        // instance comes back.
        assertSame(fallback, NetworkUtils.getBitmapFromUrl(url + "missing.png", fallback));

        ImageView loaded = new ImageView(context);
        ImageView failed = new ImageView(context);
        NetworkUtils.loadImageToImageView(loaded, url + "icon.png", fallback);
        NetworkUtils.loadImageToImageView(failed, url + "missing.png", fallback);
        // The views are filled asynchronously and posted to the main looper, so each pass sleeps
        // 25 ms and then idles that looper. Short-circuiting forces at least 20 passes (0.5 s) so
        // the failing load can land too. After that, the loop stops once the loaded view stops
        // showing the fallback, capped at 400 passes (about 10 s).
        for (int i = 0; i < 400 && (i < 20 || ((BitmapDrawable) loaded.getDrawable()).getBitmap() == fallback); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, ((BitmapDrawable) loaded.getDrawable()).getBitmap().getWidth());
        assertSame(fallback, ((BitmapDrawable) failed.getDrawable()).getBitmap());
    }

    @Test
    public void prefsReadBackWhatWasCommittedOrApplied() {
        Prefs prefs = new Prefs(context);
        assertTrue(prefs.setString("name", "garden"));
        // The async setters return nothing, yet a second Prefs below must already read their
        // values.
        prefs.setStringAsync("city", "Lyon");
        assertTrue(prefs.setBoolean("muted", true));
        prefs.setBooleanAsync("seen", true);
        assertTrue(prefs.setInteger("level", 3));
        prefs.setIntegerAsync("lives", 5);
        prefs.setLongAsync("since", 1234567890123L);

        Prefs again = new Prefs(context);
        assertEquals("garden", again.getString("name", ""));
        assertEquals("Lyon", again.getString("city", ""));
        assertTrue(again.getBoolean("muted", false) && again.getBoolean("seen", false));
        assertEquals(Arrays.asList(3, 5), Arrays.asList(again.getInteger("level", 0), again.getInteger("lives", 0)));
        assertEquals(Long.valueOf(1234567890123L), again.getLong("since", 0L));
        assertFalse(again.contains("absent"));
    }

    @Test
    public void logUtilsWritesOnlyWhenDebug() {
        // Drops log lines captured earlier, so the list starts empty.
        ShadowLog.clear();
        LogUtils.log("quiet");
        assertTrue(ShadowLog.getLogs().isEmpty());

        LogUtils.DEBUG = true;
        LogUtils.log("loud");
        LogUtils.log(new Exception("boom"));
        // An exception is logged with its message as the text.
        assertEquals(Arrays.asList("loud", "boom"), Arrays.asList(ShadowLog.getLogs().get(0).msg, ShadowLog.getLogs().get(1).msg));
    }
}
