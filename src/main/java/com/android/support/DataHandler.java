package com.android.support;

import android.content.Context;
import android.os.Message;
import android.widget.Button;

/**
 * "id#value": the value of the InputText id, kept on its button and saved.
 */
public final class DataHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        String[] parts = msg.getData().getString("data", "").split("#", 2);
        int id = Integer.parseInt(parts[0]);
        Button btn = OverlayMenu.inputButtons.get(id);
        btn.setTag(parts[1]);
        PrefStore.with(context).writeString(id, parts[1]);
    }
}
