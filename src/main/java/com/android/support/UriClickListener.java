package com.android.support;

import android.net.Uri;
import android.view.View;

public final class UriClickListener implements View.OnClickListener {
    /**
     * 0 means the target is a Uri and any other value a String URL.
     */
    public final int action;
    public final Object target;
    public final OverlayMenu menu;

    public UriClickListener(OverlayMenu menu, Object target, int action) {
        this.menu = menu;
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                OverlayMenu.onUriTap(menu, (Uri) target, view);
                break;
            default:
                OverlayMenu.onUrlTap(menu, (String) target, view);
        }
    }
}
