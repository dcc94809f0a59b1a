package com.android.support;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Iterator;
import java.util.List;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final OverlayMenu menu;

    public RadioGroupCheckListener(OverlayMenu overlayMenu) {
        this.menu = overlayMenu;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<RadioButton> buttons = menu.radioGroupItems.get(group);
        Iterator<RadioButton> it = buttons.iterator();
        while (it.hasNext()) {
            it.next().setChecked(false);
        }
        buttons.get(checkedId).setChecked(true);
    }
}
