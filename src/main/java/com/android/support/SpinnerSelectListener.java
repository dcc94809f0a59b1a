package com.android.support;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final OverlayMenu menu;
    public final int id;
    public final Spinner spinner;
    public final List options;

    public SpinnerSelectListener(OverlayMenu overlayMenu, int id, Spinner spinner, ArrayList options) {
        this.menu = overlayMenu;
        this.id = id;
        this.spinner = spinner;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        OverlayMenu m = this.menu;
        PrefStore.with(m.context).writeInt(this.id, position);
        String label = this.spinner.getSelectedItem().toString();
        Integer value = (Integer) this.options.get(position);
        vm.Changes(m.context, this.id, label, value, false, null);
        ((TextView) parent.getChildAt(0)).setTextColor(OverlayMenu.colorWhite);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
