package com.android.support;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

public final class RadioClickListener implements View.OnClickListener {
    public final OverlayMenu menu;
    public final String key;
    public final int id;
    public final RadioButton button;
    public final RadioGroup group;

    public RadioClickListener(final int id, final RadioButton button, final RadioGroup group, final OverlayMenu menu, final String key) {
        this.menu = menu;
        this.group = group;
        this.key = key;
        this.id = id;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        List<RadioButton> buttons = menu.radioGroupItems.get(group);
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
        RadioButton checked = (RadioButton) v;
        checked.setChecked(true);

        int index = group.indexOfChild(button);
        PrefStore.changeRadioButtonValue(key, id, index);
    }
}
