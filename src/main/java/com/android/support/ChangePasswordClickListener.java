package com.android.support;

import android.widget.LinearLayout;

/**
 * Shows the change-password list in the scroll container.
 */
public final class ChangePasswordClickListener extends RegisterClickListener {

    public ChangePasswordClickListener(OverlayMenu menu) {
        super(menu);
    }

    @Override
    public LinearLayout list() {
        return menu.retrievePasswordList;
    }
}
