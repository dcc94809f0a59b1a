package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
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

    @Test
    public void aTapOnTheIconOpensThePanelWhileADragInAnyDirectionMovesTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayMenu menu = new OverlayMenu(activity);
        menu.attachViews();
        menu.showWindow();
        View icon = menu.iconLayer.getChildAt(0);

        touch(icon, MotionEvent.ACTION_DOWN, 100);
        touch(icon, MotionEvent.ACTION_MOVE, 40);
        touch(icon, MotionEvent.ACTION_UP, 40);
        assertEquals(-60, menu.windowParams.x);
        assertEquals(View.GONE, menu.menuPanel.getVisibility());

        touch(icon, MotionEvent.ACTION_DOWN, 100);
        touch(icon, MotionEvent.ACTION_UP, 103);
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
        assertEquals(View.GONE, menu.iconLayer.getVisibility());
    }

    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }
}
