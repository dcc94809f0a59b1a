package com.android.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

/**
 * 提示消息处理器
 */
public final class ToastMessageHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        Bundle bundle = msg.getData();
        String message = bundle.getString("data", "");
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
