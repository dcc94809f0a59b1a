package com.android.support;

import android.content.Context;
import android.os.Message;

/**
 * 重建功能菜单
 */
public final class ResetFeatureHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        menu.settingsShown = false;
        menu.scrollContainer.removeAllViews();
        menu.radioGroups.clear();
        menu.radioGroupItems.clear();
        menu.buildMenuItems(vm.GetFeatureList(), vm.menu.scrollContainer);
    }
}
