package com.android.support;

import android.content.Context;
import android.os.Message;

public final class ProductListHandler implements MessageCallback {
    @Override
    public void handle(Context context, OverlayMenu menu, Message msg) {
        RushBuyListHandler.showList(msg, "商品列表");
    }
}
