package com.android.support;

import android.widget.TextView;

/**
 * Puts the fetched title on the title label, which then opens the home URL.
 */
public final class TitleLinkCallback implements ResultCallback {
    public final OverlayMenu menu;
    public final TextView label;

    public TitleLinkCallback(OverlayMenu menu, TextView label) {
        this.menu = menu;
        this.label = label;
    }

    @Override
    public void onResult(String homeUrl, String title) {
        OverlayMenu.applyTextLink(menu, label, homeUrl, title);
    }
}
