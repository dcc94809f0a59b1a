package com.android.support;

import android.text.Html;
import android.view.View;
import android.widget.Button;

public final class OnOffClickListener implements View.OnClickListener {
    public final int featureIndex;
    public final String label;
    public final Button button;
    /**
     * The state that the next click switches to.
     */
    public boolean turnOn;

    public OnOffClickListener(int feature, Button btn, String text, boolean state) {
        this.label = text;
        this.featureIndex = feature;
        this.button = btn;
        this.turnOn = state;
    }

    @Override
    public void onClick(View v) {
        int feature = this.featureIndex;
        boolean current = this.turnOn;
        String text = this.label;
        PrefStore.changeFeatureBool(text, feature, current);
        if (this.turnOn) {
            button.setText(Html.fromHtml(text + ": 已开启"));
            button.setBackgroundColor(OverlayMenu.colorToggleOn);
            turnOn = false;
        } else {
            button.setText(Html.fromHtml(text + ": 已关闭"));
            button.setBackgroundColor(OverlayMenu.colorOffRed);
            turnOn = true;
        }
    }
}
