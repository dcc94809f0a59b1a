/*
 * Sends a click to ScriptOverlay's play or stop handler, according to the action code given at
 * construction.
 */
package com.android.support;

import android.view.View;

public final class ScriptOverlayClickListener implements View.OnClickListener {
    /**
     * 0 is the play button and any other value the stop button.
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
                ScriptOverlay.dispatchPlayClick(this.target, view);
                break;
            // Every non-zero code, not only 1, reaches the stop handler.
            default:
                ScriptOverlay.dispatchStopClick(this.target, view);
        }

    }
}
