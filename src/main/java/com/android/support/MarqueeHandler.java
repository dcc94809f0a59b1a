package com.android.support;

import android.content.Context;
import android.os.Message;
import android.text.Html;

public final class MarqueeHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        String message = msg.getData().getString("data", "");
        String html = "<b><marquee><p style=\"font-size:30\"><p style=\"color:green;\">" + message + "</p></marquee></b>";
        vm.subTitle.setText(Html.fromHtml(html));
    }
}
