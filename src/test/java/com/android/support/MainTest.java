package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startShowsTheOverlayWithTheLoginList() {
        System.setProperty("proxy.port", "0");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Main.Start(activity);
        shadowOf(Looper.getMainLooper()).idle();
        OverlayMenu menu = GameContext.menu;
        assertTrue(menu.windowAttached);
        assertTrue(menu.rootFrame.isAttachedToWindow());
        menu.iconLayer.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
        assertEquals(menu.loginList, menu.scrollContainer.getChildAt(0));
        assertNotNull(HandlerRegistry.getHandler(0x3002));
    }
}
