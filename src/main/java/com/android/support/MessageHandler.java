package com.android.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the engine's messages on the main thread.
 */
public final class MessageHandler extends Handler {

    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        MessageDispatcher.dispatchMessage(msg);
    }
}
