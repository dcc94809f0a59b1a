package com.android.support;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox checkBox;
    public final String title;
    public final int id;

    public CheckBoxChangeListener(CheckBox checkBox, String title, int id) {
        this.checkBox = checkBox;
        this.title = title;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefStore.changeFeatureBool(title, id, isChecked);
    }
}
