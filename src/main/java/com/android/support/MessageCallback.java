package com.android.support;

import android.content.Context;
import android.os.Message;

public interface MessageCallback {

   void handle(Context context, OverlayMenu menu, Message message);
}
