package com.android.support;

import android.view.View;
import android.widget.Button;

public final class ValueClickListener implements View.OnClickListener {
    public final int id;
    public final Button button;
    public final OverlayMenu menu;
    public final String label;
    public final boolean remember;

    public ValueClickListener(int id, Button button, OverlayMenu menu, String label, boolean remember) {
        this.id = id;
        this.button = button;
        this.menu = menu;
        this.label = label;
        this.remember = remember;
    }

    @Override
    public void onClick(View view) {
        OverlayMenu.handleInputClick(menu, button, remember, id, label, view);
    }
}
