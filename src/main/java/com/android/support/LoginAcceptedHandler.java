package com.android.support;

import android.content.Context;
import android.os.Message;

/**
 * Login accepted: the settings button appears and the feature list replaces the login list.
 */
public final class LoginAcceptedHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        // a second login after 返回登录 finds the button still there
        GameContext.titleText.removeView(GameContext.settings);
        GameContext.titleText.addView(GameContext.settings);
        new ResetFeatureHandler().handle(context, menu, msg);
    }
}
