package com.android.support;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final OverlayMenu menu;

    public ConfirmClickListener(OverlayMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.popupLayer.setVisibility(View.GONE);
    }
}
