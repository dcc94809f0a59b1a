package com.android.support;

import android.content.Context;
import android.os.Message;

/**
 * Expands the panel from the icon.
 */
public final class ShowPanelHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        OverlayMenu.handleIconClick(menu, menu.iconLayer);
    }
}
