package com.android.support;

import android.content.Context;
import android.os.Message;

/**
 * Back to the login list, as the 返回登录 link does.
 */
public final class BackToLoginHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        menu.backLinkView.performClick();
    }
}
