package com.android.support;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.view.View;

public final class DialogMessageHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        menu.popupText.setText(Html.fromHtml(msg.getData().getString("data", "")));
        menu.popupLayer.setVisibility(View.VISIBLE);
    }
}
