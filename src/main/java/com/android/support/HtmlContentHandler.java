package com.android.support;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "key#html": the content of the dynamic layout key.
 */
public final class HtmlContentHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        String[] parts = msg.getData().getString("data", "").split("#", 2);
        LinearLayout layout = OverlayMenu.getDynamicLayout(parts[0]);
        TextView tv = new TextView(context);
        tv.setTextColor(OverlayMenu.colorWhite);
        tv.setText(Html.fromHtml(parts[1]));
        layout.removeAllViews();
        layout.addView(tv);
    }
}
