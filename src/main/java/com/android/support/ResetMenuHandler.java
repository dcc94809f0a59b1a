/*
 * Puts the overlay menu back to its login view when a message arrives. It writes "0" under setting
 * 1100, restores the scroll view's normal height and removes the settings view from the title bar.
 * It then makes the login list the only content and empties the radio-group and dynamic-layout
 * caches.
 */
package com.android.support;

import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ResetMenuHandler implements MessageCallback{
    @Override
    public void handle(Context context, OverlayMenu target, Message message) {
        PrefStore.with(context).writeString(1100, "0" );
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                GameBridge.dp(OverlayMenu.scrollHeight));
        // 应用新的布局参数到scrollView
        target.scrollView.setLayoutParams(scrollLayoutParams);
        GameBridge.titleText.removeView(GameBridge.settings);
        // Clearing all children first is needed because a ScrollView holds one child and
        // scrollContainer may already be attached.
        GameBridge.menu.scrollView.removeAllViews();
        GameBridge.menu.scrollView.addView(GameBridge.menu.scrollContainer);
        GameBridge.menu.scrollContainer.removeAllViews();
        GameBridge.menu.scrollContainer.addView(GameBridge.menu.loginList);
        GameBridge.menu.radioGroups.clear();
        GameBridge.menu.radioGroupItems.clear();
        OverlayMenu.dynamicLayouts.clear();
    }
}
