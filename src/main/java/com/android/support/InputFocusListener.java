package com.android.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final InputDialogClickListener owner;

    public InputFocusListener(InputDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) owner.host.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
