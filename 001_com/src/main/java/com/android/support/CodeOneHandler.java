package com.android.support;

import android.content.Context;
import android.os.Message;

/**
 * Login accepted: the settings button appears and the feature list replaces the login list.
 */
public final class CodeOneHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        GameContext.titleText.addView(GameContext.settings);
        menu.scrollContainer.removeAllViews();
        menu.buildMenuItems(GameContext.GetFeatureList(), menu.scrollContainer);
    }
}
