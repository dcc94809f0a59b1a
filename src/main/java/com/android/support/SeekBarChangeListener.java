package com.android.support;

import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final OverlayMenu menu;
    public final int min;
    public final int id;
    public final String label;
    public final TextView info;

    public SeekBarChangeListener(OverlayMenu menu, int min, boolean hasSuffix, int id, String label, TextView info) {
        this.menu = menu;
        this.min = min;
        this.id = id;
        this.label = label;
        this.info = info;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setMin exists from API 26 on; below it the bar starts at 0
        if (progress < min) {
            seekBar.setProgress(min);
            return;
        }
        info.setText(Html.fromHtml(label + ": <font color='" + OverlayMenu.valueHighlightColor + "'>" + progress));
        PrefStore.changeFeatureInt(label, id, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
