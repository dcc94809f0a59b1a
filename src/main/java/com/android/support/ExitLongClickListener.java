package com.android.support;

import android.view.View;
import android.widget.Toast;

public final class ExitLongClickListener implements View.OnLongClickListener {
    public final OverlayMenu menu;

    public ExitLongClickListener(OverlayMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(v.getContext(), "已退出我的精灵", Toast.LENGTH_LONG).show();
        vm.end_wdjl_client();
        menu.rootFrame.removeView(menu.contentHolder);
        menu.windowManager.removeView(menu.rootFrame);
        return false;
    }
}
