package com.android.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The rows of 操作录制列表 and the saved records ("260427_rs").
 */
public final class RecordListUi {
    public static final List<ScriptRecord> records = CollectionUtil.newCopyOnWriteList();

    public static void saveRecords() {
        PrefStore.with(GameContext.getContext()).writeString("260427_rs", JSON.toJSONString(records));
    }

    /**
     * Shows the record bar, or the overlay-permission screen while that permission is missing.
     */
    public static void startRecordingOrSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        RecordOverlay.getInstance(context).show();
        GameContext.menu.requestShowIcon();
    }

    /**
     * A row for the record: its name opens its settings and buttons (play, rename, delete).
     */
    public static LinearLayout createRecordRow(ScriptRecord record) {
        OverlayMenu menu = GameContext.menu;
        records.add(record);
        LinearLayout wrapper = new LinearLayout(menu.context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        LinearLayout details = new LinearLayout(menu.context);
        details.setOrientation(LinearLayout.VERTICAL);
        details.setVisibility(View.GONE);
        Button header = createButton(menu, record.recName, new ClickDispatcher(details, 1));
        menu.addInputTextButton(details, record.get_setting_forCount_id(), "循环次数");
        menu.addInputTextButton(details, record.get_setting_nextWaitTime_id(), "间隔毫秒");
        menu.addInputTextButton(details, record.get_setting_playSpeed_id(), "回放速度");
        details.addView(createButton(menu, "回放", v -> ScriptOverlay.getInstance().show(record)));
        details.addView(createButton(menu, "重命名", v -> requestRename(menu, header, record)));
        details.addView(createButton(menu, "删除", new ClickDispatcher(record, 2)));
        wrapper.addView(header);
        wrapper.addView(details);
        return wrapper;
    }

    private static Button createButton(OverlayMenu menu, String text, View.OnClickListener listener) {
        Button btn = new Button(menu.context);
        btn.setAllCaps(false);
        btn.setText(text);
        btn.setTextColor(OverlayMenu.colorWhite);
        btn.setBackgroundColor(OverlayMenu.colorDark);
        btn.setOnClickListener(listener);
        return btn;
    }

    public static void toggleView(LinearLayout details, View view) {
        details.setVisibility(details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private static void requestRename(OverlayMenu menu, Button header, ScriptRecord record) {
        EditText input = new EditText(menu.context);
        input.setText(record.recName);
        show(menu, new AlertDialog.Builder(menu.context).setTitle("重命名").setView(input)
                .setPositiveButton("确定", new DialogClickListener(input, menu, header, record, 0))
                .setNegativeButton("取消", null));
    }

    public static void onRenameClick(EditText input, OverlayMenu menu, Button header, ScriptRecord record, DialogInterface dialog, int which) {
        record.recName = input.getText().toString();
        header.setText(record.recName);
        saveRecords();
        ScriptOverlay.getInstance().updateLabel();
    }

    /**
     * Asks before the record is deleted; the button sits in the row's details.
     */
    public static void requestRemoveRecord(ScriptRecord record, View view) {
        LinearLayout details = (LinearLayout) view.getParent();
        LinearLayout wrapper = (LinearLayout) details.getParent();
        LinearLayout list = (LinearLayout) wrapper.getParent();
        show(GameContext.menu, new AlertDialog.Builder(view.getContext()).setTitle("删除" + record.recName + "?")
                .setPositiveButton("删除", new DialogClickListener(list, wrapper, details, record, 1))
                .setNegativeButton("取消", null));
    }

    public static void onRemoveConfirmed(LinearLayout list, LinearLayout wrapper, LinearLayout details, ScriptRecord record, DialogInterface dialog, int which) {
        list.removeView(wrapper);
        records.remove(record);
        saveRecords();
    }

    private static void show(OverlayMenu menu, AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        if (menu.windowAttached) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.show();
    }
}
