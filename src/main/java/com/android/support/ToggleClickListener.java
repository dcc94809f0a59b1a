package com.android.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Opens and closes a collapse section: △ in its header while open, ▽ while closed.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public boolean expanded;
    public final LinearLayout body;
    public final TextView header;
    public final String title;

    public ToggleClickListener(boolean expanded, LinearLayout body, TextView header, String title) {
        this.expanded = expanded;
        this.body = body;
        this.header = header;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        body.setVisibility(expanded ? View.VISIBLE : View.GONE);
        header.setText(expanded ? "△ " + title + " △" : "▽ " + title + " ▽");
    }
}
