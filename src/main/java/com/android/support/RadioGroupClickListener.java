package com.android.support;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioGroupClickListener implements View.OnClickListener {
    public final int id;
    public final RadioButton button;
    public final RadioGroup group;
    public final String label;

    public RadioGroupClickListener(int id, RadioButton button, RadioGroup group, String label) {
        this.id = id;
        this.button = button;
        this.group = group;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        PrefStore.changeRadioButtonValue(label, id, group.indexOfChild(button));
    }
}
