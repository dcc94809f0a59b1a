package com.android.support;

/**
 * Drags the playback bar.
 */
public final class FloatViewTouchListener extends RecordOverlayTouchListener {

    public FloatViewTouchListener(ScriptOverlay overlay) {
        super(overlay.windowManager, overlay.layoutParams);
    }
}
