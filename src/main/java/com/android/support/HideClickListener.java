package com.android.support;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {
    public final OverlayMenu menu;

    public HideClickListener(OverlayMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.iconLayer.setVisibility(View.VISIBLE);
        menu.iconLayer.setAlpha(OverlayMenu.panelAlpha);
        menu.menuPanel.setVisibility(View.GONE);
    }
}
