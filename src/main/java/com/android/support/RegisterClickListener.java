package com.android.support;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows the register list in the scroll container.
 */
public class RegisterClickListener implements View.OnClickListener {
    public final OverlayMenu menu;

    public RegisterClickListener(OverlayMenu menu) {
        this.menu = menu;
    }

    // read on click: the lists are built after the links to them
    public LinearLayout list() {
        return menu.registerList;
    }

    @Override
    public void onClick(View v) {
        menu.scrollContainer.removeAllViews();
        menu.scrollContainer.addView(list());
    }
}
