package com.android.support;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;

public final class TextColorHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        GameContext.subTitle.setTextColor(Color.parseColor(msg.getData().getString("data", "")));
    }
}
