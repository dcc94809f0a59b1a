package com.android.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Drags a floating bar; a touch that does not move stays a tap on its button.
 */
public class RecordOverlayTouchListener implements View.OnTouchListener {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public int startX;
    public int startY;
    public float startRawX;
    public float startRawY;
    public boolean moved;

    public RecordOverlayTouchListener(RecordOverlay overlay) {
        this(overlay.windowManager, overlay.layoutParams);
    }

    public RecordOverlayTouchListener(WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float dx = event.getRawX() - startRawX;
        float dy = event.getRawY() - startRawY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = layoutParams.x;
                startY = layoutParams.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                moved = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                moved |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                if (moved) {
                    layoutParams.x = startX + (int) dx;
                    layoutParams.y = startY + (int) dy;
                    windowManager.updateViewLayout(v.getRootView(), layoutParams);
                }
                return moved;
            default:
                return moved;
        }
    }
}
