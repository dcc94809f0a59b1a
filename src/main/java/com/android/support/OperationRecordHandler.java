package com.android.support;

import android.content.Context;
import android.os.Message;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

/**
 * Shows the saved records in 操作录制列表.
 */
public final class OperationRecordHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        String saved = PrefStore.with(context).readString("260427_rs", "[]");
        LinearLayout list = OverlayMenu.getDynamicLayout("操作录制列表");
        list.removeAllViews();
        RecordListUi.records.clear();
        for (ScriptRecord record : JSON.parseArray(saved, ScriptRecord.class)) {
            list.addView(RecordListUi.createRecordRow(record));
        }
    }
}
