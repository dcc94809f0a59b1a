package com.android.support;

import android.view.View;

public final class ScriptOverlayClickListener implements View.OnClickListener {
    /**
     * 0 routes to the primary handler and every other value to the secondary one.
     */
    public final int action;
    public final ScriptOverlay target;

    public ScriptOverlayClickListener(ScriptOverlay target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                ScriptOverlay.handlePrimaryClick(this.target, view);
                break;
            default:
                ScriptOverlay.handleSecondaryClick(this.target, view);
        }

    }
}
