package com.android.support;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.widget.Button;

/**
 * "id#html": the text of the InputText button id.
 */
public final class HtmlTextHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        String[] parts = msg.getData().getString("data", "").split("#", 2);
        Button btn = OverlayMenu.inputButtons.get(Integer.parseInt(parts[0]));
        btn.setText(Html.fromHtml(parts[1]));
    }
}
