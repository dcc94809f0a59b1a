package com.android.support;

import android.content.Context;
import android.os.Message;

/**
 * Collapses the panel to the icon.
 */
public final class ShowIconHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        new HideClickListener(menu).onClick(menu.iconLayer);
    }
}
