package com.android.support;

import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class ShowSettingsHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        if (menu.settingsShown) {
            return;
        }
        menu.settingsShown = true;
        ScrollView sv = menu.scrollView;
        sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                vm.dp(OverlayMenu.settingsHeight)));
        sv.removeView(menu.scrollContainer);
        sv.addView(menu.settingsList);
        sv.scrollTo(0, 0);
    }
}
