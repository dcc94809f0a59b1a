package com.android.support;

import android.app.AlertDialog;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

/**
 * Asks for a number and shows it on the button; the value goes to the engine and, with remember,
 * is saved too.
 */
public final class InputDialogClickListener implements View.OnClickListener {
    public final int id;
    public final Button button;
    public final OverlayMenu host;
    public final String title;
    public final boolean remember;

    public InputDialogClickListener(int id, Button button, OverlayMenu host, String title, boolean remember) {
        this.id = id;
        this.button = button;
        this.host = host;
        this.title = title;
        this.remember = remember;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
        EditText input = new EditText(host.context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setOnFocusChangeListener(new InputFocusListener(this));
        NumberInputListener confirm = new NumberInputListener(this, input);
        input.setOnEditorActionListener(confirm);
        builder.setTitle("请输入" + title);
        builder.setView(input);
        builder.setPositiveButton("确认", (dialog, which) -> confirm.onEditorAction(input, EditorInfo.IME_ACTION_DONE, null));
        builder.setNegativeButton("取消", new DialogCancelListener(host, 1));
        host.inputDialog = builder.create();
        if (host.windowAttached) {
            host.inputDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        host.inputDialog.show();
    }
}
