package com.android.support;

import android.view.View;
import android.widget.Button;

public final class ValueClickListener implements View.OnClickListener {
    public final int id;
    public final Button button;
    public final OverlayMenu menu;
    public final String label;
    public final boolean savePrice;

    public ValueClickListener(int id, Button button, OverlayMenu menu, String label, boolean savePrice) {
        this.id = id;
        this.button = button;
        this.menu = menu;
        this.label = label;
        this.savePrice = savePrice;
    }

    @Override
    public void onClick(View view) {
        OverlayMenu.handleInputClick(menu, button, savePrice, id, label, view);
    }
}
