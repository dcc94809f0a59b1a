package com.android.support;

import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Back from the settings list to the scroll container.
 */
public final class HideSettingsHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        if (!menu.settingsShown) {
            return;
        }
        menu.settingsShown = false;
        ScrollView sv = menu.scrollView;
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vm.dp(OverlayMenu.scrollHeight)));
        sv.removeView(menu.settingsList);
        sv.addView(menu.scrollContainer);
    }
}
