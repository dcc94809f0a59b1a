/*
 * Handles a message carrying a recording as JSON. It parses a ScriptRecord, adds its row under the
 * recording-list dynamic layout, stores the record under its object id, and rewrites the saved
 * list of records.
 */
package com.android.support;

import android.content.Context;
import android.os.Message;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

public final class RecordAddHandler implements MessageCallback{
    @Override
    public void handle(Context context, OverlayMenu menu, Message message) {
        String jsonStr = message.getData().getString("data", "");
        // A missing or empty payload stops here, before any parsing or UI change.
        if (jsonStr == null || jsonStr.length() == 0) return;
        ScriptRecord recData = JSON.parseObject(jsonStr, ScriptRecord.class);
        LinearLayout wrapper = RecordListUi.createRecordRow(recData);
        LinearLayout fieldList = OverlayMenu.getDynamicLayout("操作录制列表");
        fieldList.addView(wrapper);
        PrefStore.changeFeatureString("", recData.recObjId, JSON.toJSONString(recData));
        // The whole RecordListUi.records list is serialized and written under one key, replacing
        // the list saved before.
        String newRec = JSON.toJSONString(RecordListUi.records);
        PrefStore.with(context).writeString("260427_rs", newRec);


    }
}
