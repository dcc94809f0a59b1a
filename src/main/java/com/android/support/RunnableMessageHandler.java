package com.android.support;

import android.content.Context;
import android.os.Message;

public final class RunnableMessageHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        ((Runnable) msg.obj).run();
    }
}
