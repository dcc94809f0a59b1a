package com.android.support;

import android.content.Context;
import android.util.Log;

/**
 * The start: the host app calls Main.Start(this) from its own activity, on its main thread.
 */
public final class Main {

    public static void Start(Context context) {
        HandlerRegistry.registerHandlers();
        try {
            ProxyServer.start();
        } catch (Exception e) {
            Log.e("Main", "proxy not started", e);
        }
        OverlayMenu menu = new OverlayMenu(context);
        menu.attachViews();
        menu.showWindow();
    }
}
