package com.android.support;

import android.widget.LinearLayout;

/**
 * Shows the login list in the scroll container.
 */
public final class ResetClickListener extends MainMenuClickListener2 {
    public final String name;

    public ResetClickListener(OverlayMenu menu, String name) {
        super(menu);
        this.name = name;
    }

    @Override
    public LinearLayout list() {
        return menu.loginList;
    }
}
