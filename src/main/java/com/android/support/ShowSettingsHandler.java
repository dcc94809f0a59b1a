package com.android.support;

import android.content.Context;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class ShowSettingsHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        if (menu.dragging) {
            return;
        }
        menu.dragging = true;
        ScrollView sv = menu.scrollView;
        sv.setLayoutParams(new LinearLayout.LayoutParams(-1,
                vm.dp(OverlayMenu.levelPanelHeight)));
        sv.removeView(menu.scrollContainer);
        sv.addView(menu.settingsList);
        sv.scrollTo(0, 0);
    }
}
