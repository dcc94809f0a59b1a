package com.android.support;

import android.content.Context;
import android.os.Message;
import android.widget.Button;

public final class ClickButtonHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        int index = msg.getData().getInt("data", 0);
        Button btn = OverlayMenu.toggleButtons.get(index);
        if (btn == null) return;
        btn.callOnClick();
    }
}
