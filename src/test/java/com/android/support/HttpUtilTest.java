package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private static void serve(HttpServer server, String path, String body) {
        server.createContext(path, ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView titleLabel(Activity activity) {
        new OverlayMenu(activity);
        return (TextView) GameContext.titleText.getChildAt(1);
    }

    @Test
    public void menuTitleComesFromFirstMarkedResponseAndIsCached() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        serve(server, "/plain", "Plain");
        serve(server, "/t", "#success#\n<b>Hi</b>");
        serve(server, "/later", "#success#\nLater");
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        System.setProperty("menu.home.urls",
                "http://localhost:1/dead," + base + "/plain," + base + "/t," + base + "/later");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            TextView label = titleLabel(activity);
            await(() -> label.getText().toString().equals("Hi"));
            SharedPreferences prefs = activity.getSharedPreferences("u_http_cache", 0);
            assertEquals("<b>Hi</b>", prefs.getString("title_text", null));
            assertEquals(base, prefs.getString("validated_home_url", null));
            label.performClick();
            assertEquals(base, shadowOf(activity.getApplication())
                    .getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
        }

        // Server gone: the cached title still reaches a new menu.
        TextView label = titleLabel(activity);
        assertEquals("菜单", label.getText().toString());
        await(() -> label.getText().toString().equals("Hi"));
    }

    @Test
    public void executeAsyncCallsBackOnTheMainThread() throws Exception {
        AtomicBoolean onMain = new AtomicBoolean();
        HttpUtil.executeAsync("http://localhost:1/dead",
                () -> onMain.set(Looper.myLooper() == Looper.getMainLooper()));
        await(onMain::get);
    }
}
