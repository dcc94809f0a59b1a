package com.android.support;

import android.content.Context;
import android.os.Message;
import android.util.Log;

public final class MessageDispatcher {
    public static void dispatchMessage(Message msg) {
        try {
            Context context = vm.getContext();
            if (context == null) return;
            OverlayMenu menu = vm.menu;
            if (menu == null) return;
            String code = msg.getData().getString("code", "");
            MessageCallback handler = null;
            if ("1".equals(code)) handler = new LoginAcceptedHandler();
            else if ("2".equals(code)) handler = new MarqueeMessageHandler();
            else if ("3".equals(code)) handler = new ToastMessageHandler();
            else if ("4".equals(code)) handler = new ResetFeatureHandler();
            else if ("5".equals(code)) handler = new ResetMenuHandler();
            else if ("6".equals(code)) handler = new RushBuyListHandler();
            else if ("7".equals(code)) handler = new ShowSettingsHandler();
            else if ("8".equals(code)) handler = new ClickButtonHandler();
            else if ("9".equals(code)) handler = new MarqueeHandler();
            else if ("10".equals(code)) handler = new LongToastHandler();
            else if ("11".equals(code)) handler = new BackToLoginHandler();
            else if ("12".equals(code)) handler = new DialogMessageHandler();
            else if ("13".equals(code)) handler = new HtmlTextHandler();
            else if ("14".equals(code)) handler = new ProductListHandler();
            else if ("15".equals(code)) handler = new HideSettingsHandler();
            else if ("16".equals(code)) handler = new TextColorHandler();
            else if ("17".equals(code)) handler = new HtmlContentHandler();
            else if ("18".equals(code)) handler = new DataHandler();
            else if ("19".equals(code)) handler = new RecordAddHandler();
            else if ("20".equals(code)) handler = new OperationRecordHandler();
            else if ("101".equals(code)) handler = new ShowIconHandler();
            else if ("102".equals(code)) handler = new ShowPanelHandler();
            else if ("103".equals(code)) handler = new RunnableMessageHandler();
            if (handler == null) return;
            handler.handle(context, menu, msg);
        } catch (Exception e) {
            Log.e("", e.getMessage(), e);
        }
    }
}
