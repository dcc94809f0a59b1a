package com.android.support;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class FixedWidthSpinnerAdapter extends ArrayAdapter {
    public final int itemWidth;

    public FixedWidthSpinnerAdapter(Context context, ArrayList data, int itemWidth) {
        super(context, android.R.layout.simple_spinner_dropdown_item, data);
        this.itemWidth = itemWidth;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            tv = new TextView(getContext());
            tv.setLayoutParams(new AbsListView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            tv.setPadding(10, 10, 10, 10);
        } else {
            tv = (TextView) convertView;
        }
        tv.setText(getItem(position).toString());
        return tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setWidth(this.itemWidth);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        return tv;
    }
}
