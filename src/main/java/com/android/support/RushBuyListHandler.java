package com.android.support;

import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.support.tools.controller.StallRushBuyInfo;

import java.util.List;

public final class RushBuyListHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        showList(msg, "抢购列表");
    }

    // fills the dynamic layout key with the JSON array of StallRushBuyInfo in the message's data
    public static void showList(Message msg, String key) {
        String data = msg.getData().getString("data", "");
        if (data == null || data.length() == 0) {
            return;
        }
        List<StallRushBuyInfo> items = JSON.parseArray(data, StallRushBuyInfo.class);
        LinearLayout layout = OverlayMenu.getDynamicLayout(key);
        layout.removeAllViews();
        if (items != null && !items.isEmpty()) {
            for (StallRushBuyInfo item : items) {
                TextView tv = new TextView(OverlayMenu.appContext);
                tv.setTextColor(OverlayMenu.accentBlue);
                tv.setTextSize(12.0f);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tv.setLayoutParams(lp);
                tv.setText(item.getNewString());
                layout.addView(tv);
            }
        }
        layout.requestLayout();
        layout.invalidate();
    }
}
