package com.android.support;

import android.widget.CompoundButton;
import android.widget.Switch;

public final class FeatureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OverlayMenu menu;
    public final String key;
    public final int id;
    public final Switch toggle;

    public FeatureSwitchListener(OverlayMenu menu, String key, int id, Switch toggle) {
        this.menu = menu;
        this.key = key;
        this.id = id;
        this.toggle = toggle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefStore.changeFeatureBool(key, id, isChecked);
        switch (id) {
            case -3: {
                // 展开菜单标志
                PrefStore.isExpanded = isChecked;
                // 设置菜单布局
                if (isChecked) {
                    menu.scrollView.setLayoutParams(menu.panelLayoutParams);
                } else {
                    menu.scrollView.setLayoutParams(menu.itemLayoutParams);
                }
            }
            break;
            case -1: {
                // 记录开关状态，关闭时清空已存设置
                PrefStore.with(toggle.getContext()).writeBoolean(-1, isChecked);
                if (!isChecked) {
                    PrefStore.with(toggle.getContext()).clear();
                }
            }
            break;
        }
    }
}
