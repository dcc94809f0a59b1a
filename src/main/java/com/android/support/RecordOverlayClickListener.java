package com.android.support;

import android.view.View;

public final class RecordOverlayClickListener implements View.OnClickListener {
    /**
     * 0 is the record toggle and any other value the stop button.
     */
    public final int action;
    public final RecordOverlay target;

    public RecordOverlayClickListener(RecordOverlay target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                RecordOverlay.dispatchRecordToggle(target, view);
                break;
            default:
                RecordOverlay.dispatchStopClick(target, view);
        }
    }
}
