package com.android.support;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 serves the text dialog and any other value the number dialog.
     */
    public final int action;
    public final OverlayMenu menu;

    public FocusChangeListener(OverlayMenu menu, int action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 0:
                OverlayMenu.onKeyboardFocusChanged(menu, view, hasFocus);
                break;
            default:
                OverlayMenu.applyKeyboardFocus(menu, view, hasFocus);
        }
    }
}
