package com.android.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class DragTouchListener implements View.OnTouchListener {
    public final OverlayMenu menu;
    public final RelativeLayout iconLayer;
    public final LinearLayout menuPanel;
    public int startX;
    public int startY;
    public float startRawX;
    public float startRawY;

    public DragTouchListener(OverlayMenu overlayMenu) {
        this.menu = overlayMenu;
        this.iconLayer = overlayMenu.iconLayer;
        this.menuPanel = overlayMenu.menuPanel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        OverlayMenu m = this.menu;
        if (action == MotionEvent.ACTION_DOWN) {
            WindowManager.LayoutParams params = m.windowParams;
            startX = params.x;
            startY = params.y;
            startRawX = ev.getRawX();
            startRawY = ev.getRawY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            int dx = (int) (ev.getRawX() - startRawX);
            int dy = (int) (ev.getRawY() - startRawY);
            m.menuPanel.setAlpha(1.0f);
            m.iconLayer.setAlpha(1.0f);
            if (Math.abs(dx) < 10 && Math.abs(dy) < 10 && OverlayMenu.isIconShownStatic(m)) {
                try {
                    this.iconLayer.setVisibility(View.GONE);
                    this.menuPanel.setVisibility(View.VISIBLE);
                } catch (NullPointerException npe) {}
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            m.menuPanel.setAlpha(0.5f);
            m.iconLayer.setAlpha(0.5f);
            m.windowParams.x = startX + (int) (ev.getRawX() - this.startRawX);
            m.windowParams.y = startY + (int) (ev.getRawY() - this.startRawY);
            m.windowManager.updateViewLayout(m.rootFrame, m.windowParams);
            return true;
        }
        return false;
    }
}
