package com.android.support;

import android.content.Context;
import android.os.Message;

public final class MarqueeMessageHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        GameContext.subTitle.setText(msg.getData().getString("data", ""));
    }
}
