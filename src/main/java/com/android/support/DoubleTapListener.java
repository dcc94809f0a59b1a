package com.android.support;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A double tap on the menu opens or closes the collapse section under it.
 */
public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final OverlayMenu menu;

    public DoubleTapListener(OverlayMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        TextView header = menu.findTextAtTouch(e);
        if (header == null) {
            return false;
        }
        header.performClick();
        return true;
    }
}
