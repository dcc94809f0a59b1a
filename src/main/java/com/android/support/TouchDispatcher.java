/*
 * Sends a touch event to the OverlayMenu or FloatingOverlay static touch handler chosen by an
 * action code. The handler's result is returned as whether the event was consumed.
 */
package com.android.support;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int action;
    public final Object target;

    public TouchDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        switch(this.action) {
            case 0:
                return OverlayMenu.forwardTouch((OverlayMenu)this.target, view, event);
            // Any code other than 0 needs a FloatingOverlay target, or the cast fails.
            default:
                return FloatingOverlay.dispatchTouch((FloatingOverlay)this.target, view, event);
        }
    }
}
