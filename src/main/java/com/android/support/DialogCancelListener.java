package com.android.support;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * 0 serves the text dialog and any other value the number dialog.
     */
    public final int action;
    public final OverlayMenu menu;

    public DialogCancelListener(OverlayMenu menu, int action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                OverlayMenu.onKeyboardDialogCancel(menu, dialog, which);
                break;
            default:
                OverlayMenu.onDialogDismissed(menu, dialog, which);
        }
    }
}
