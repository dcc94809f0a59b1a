package com.android.support;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.List;

/**
 * Records gestures: while recording, a full-screen window under the record bar takes every touch
 * and turns it into ScriptItem gesture items.
 */
public final class FloatingOverlay {
    public static FloatingOverlay instance;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final View captureView;
    public final RecordViewModel session = new RecordViewModel();
    public final List<ScriptItem> items = CollectionUtil.newList();
    public RecordOverlay recordOverlay;
    public ScriptItem current;
    public long lastUpTime;
    public boolean recording;

    private FloatingOverlay(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        captureView = new View(context);
        captureView.setOnTouchListener(new TouchDispatcher(this, 1));
    }

    public static FloatingOverlay getInstance(Context context) {
        if (instance == null) {
            instance = new FloatingOverlay(context);
        }
        return instance;
    }

    public static FloatingOverlay getInstance() {
        return getInstance(GameContext.getContext());
    }

    public void setRecordOverlay(RecordOverlay recordOverlay) {
        this.recordOverlay = recordOverlay;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts a new recording; the record bar is added again to stay above the capture window.
     */
    public synchronized void startRecording() {
        items.clear();
        lastUpTime = SystemClock.uptimeMillis();
        windowManager.addView(captureView, layoutParams);
        windowManager.removeView(recordOverlay.rootLayout);
        windowManager.addView(recordOverlay.rootLayout, recordOverlay.layoutParams);
        recording = true;
    }

    /**
     * Ends the recording; what was recorded goes to the menu as a new record (message 19).
     */
    public synchronized void finishRecording() {
        hide();
        if (items.isEmpty()) {
            return;
        }
        int tableId = 1;
        for (ScriptRecord saved : RecordListUi.records) {
            tableId = Math.max(tableId, saved.get_rec_table_id() + 1);
        }
        ScriptRecord record = new ScriptRecord();
        record.recObjId = record.createObjId(tableId);
        record.recName = "录制" + tableId;
        record.scriptJson = new Gson().toJson(items);
        Message msg = new Message();
        msg.getData().putString("code", "19");
        msg.getData().putString("data", JSON.toJSONString(record));
        GameContext.menu.messageHandler.sendMessage(msg);
    }

    /**
     * Stops a recording without keeping it.
     */
    public synchronized void hide() {
        if (!recording) {
            return;
        }
        windowManager.removeView(captureView);
        recordOverlay.recordButton.setText("录制");
        recording = false;
    }

    public static boolean dispatchTouch(FloatingOverlay overlay, View view, MotionEvent event) {
        return overlay.record(event);
    }

    private boolean record(MotionEvent event) {
        long time = event.getEventTime();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new ScriptItem();
                current._t = ScriptItemType.Gesture;
                current.adt = time;
                current.de = (int) (time - lastUpTime);
                current.pl = CollectionUtil.newList();
                break;
            case MotionEvent.ACTION_UP:
                current.aut = time;
                current.du = (int) (time - current.adt);
                items.add(current);
                lastUpTime = time;
                break;
        }
        current.pl.add(new GesturePoint(event.getRawX(), event.getRawY()));
        return true;
    }
}
