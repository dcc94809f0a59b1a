package com.android.support;

import android.widget.LinearLayout;

/**
 * Shows the login list in the scroll container.
 */
public final class BackToLoginClickListener extends RegisterClickListener {
    public final String name;

    public BackToLoginClickListener(OverlayMenu menu, String name) {
        super(menu);
        this.name = name;
    }

    @Override
    public LinearLayout list() {
        return menu.loginList;
    }
}
