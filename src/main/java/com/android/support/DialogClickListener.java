package com.android.support;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
     public final View view1;
     public final Object target;
     public final View view2;
     public final ScriptRecord record;

    public DialogClickListener(View view1, Object target, View view2, ScriptRecord record, int mode) {
        this.mode = mode;
        this.view1 = view1;
        this.target = target;
        this.view2 = view2;
        this.record = record;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                RecordListUi.onRenameClick((EditText) this.view1, (OverlayMenu) this.target, (Button) this.view2, this.record, dialog, which);
                break;
            default:
                RecordListUi.onRemoveConfirmed((LinearLayout) this.view1, (LinearLayout) this.target, (LinearLayout) this.view2, this.record, dialog, which);
                break;
        }
    }
}
