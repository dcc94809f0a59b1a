package com.android.support;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final InputDialogClickListener owner;

    public InputFocusListener(InputDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) owner.host.context.getSystemService("input_method");
        if (hasFocus) {
            imm.toggleSoftInput(2, 1);
        } else {
            imm.toggleSoftInput(1, 0);
        }
    }
}
