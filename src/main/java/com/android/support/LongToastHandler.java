package com.android.support;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

public final class LongToastHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        Toast.makeText(context, msg.getData().getString("data", ""), Toast.LENGTH_LONG).show();
    }
}
