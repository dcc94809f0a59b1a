/*
 * Routes a view click to one of three static handlers picked by an integer action code. One
 * listener class can then serve the overlay icon, record-row toggling and record removal, with the
 * target cast to the type that code expects.
 */
package com.android.support;

import android.view.View;
import android.widget.LinearLayout;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action ;
    public final Object target ;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                OverlayMenu.handleIconClick((OverlayMenu)this.target, view);
                break;
            case 1:
                RecordListUi.toggleView((LinearLayout)this.target, view);
                break;
            // Any code other than 0 or 1 lands here, so the target must then be a ScriptRecord, or
            // the cast throws ClassCastException.
            default:
                RecordListUi.requestRemoveRecord((ScriptRecord)this.target, view);
        }

    }
}
