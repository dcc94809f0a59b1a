package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EngineMessageTest {
    private OverlayMenu menu;

    @Before
    public void setUp() {
        OverlayMenu.dynamicLayouts.clear();
        OverlayMenu.inputButtons.clear();
        OverlayMenu.toggleButtons.clear();
        OverlayMenu.collapseHeaders.clear();
        RecordListUi.records.clear();
        GameContext.changes.clear();
        GameContext.autoMainTask = false;
        menu = new OverlayMenu(Robolectric.buildActivity(Activity.class).setup().get());
        menu.attachViews();
    }

    private static void send(Message msg) {
        GameContext.menu.messageHandler.sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(String code, String data) {
        Message msg = new Message();
        msg.getData().putString("code", code);
        msg.getData().putString("data", data);
        send(msg);
    }

    private static String texts(String key) {
        LinearLayout layout = OverlayMenu.getDynamicLayout(key);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(((TextView) layout.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void textToastPopupAndRunnableCodes() {
        TextView sub = GameContext.subTitle;
        post("2", "公告");
        assertEquals("公告", sub.getText().toString());
        post("16", "#FF0000");
        assertEquals(Color.RED, sub.getCurrentTextColor());
        post("9", "跑马灯");
        CharSequence marquee = sub.getText();
        assertEquals("跑马灯", marquee.toString().trim());
        assertTrue(((Spanned) marquee).getSpans(0, marquee.length(), ForegroundColorSpan.class).length > 0);

        post("3", "短提示");
        assertEquals("短提示", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        post("10", "长提示");
        assertEquals("长提示", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        post("12", "<b>维护</b>通知");
        assertEquals(View.VISIBLE, menu.popupLayer.getVisibility());
        assertEquals("维护通知", menu.popupText.getText().toString());

        boolean[] ran = {false};
        menu.postRunnable(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);

        int toasts = ShadowToast.shownToastCount();
        post("99", "#00FF00");
        assertEquals("跑马灯", sub.getText().toString().trim());
        assertEquals(Color.RED, sub.getCurrentTextColor());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertSame(menu.loginList, menu.scrollContainer.getChildAt(0));
    }

    @Test
    public void featureListCodesFillItsLayoutsAndButtons() {
        post("1", "");
        assertSame(GameContext.titleText, GameContext.settings.getParent());
        LinearLayout rob = OverlayMenu.getDynamicLayout("抢购列表");
        assertSame(menu.scrollContainer, rob.getParent());
        assertSame(menu.scrollContainer, OverlayMenu.getDynamicLayout("商品列表").getParent());

        post("6", "[{\"newString\":\"a\"},{\"newString\":\"b\"}]");
        assertEquals("a,b", texts("抢购列表"));
        post("14", "[{\"newString\":\"c\"}]");
        assertEquals("c", texts("商品列表"));
        assertEquals("a,b", texts("抢购列表"));
        post("17", "抢购列表#<b>售罄</b>");
        assertEquals("售罄", texts("抢购列表"));

        Button gold = (Button) OverlayMenu.inputButtons.get(2623);
        post("13", "2623#<i>金条</i>");
        assertEquals("金条", gold.getText().toString());
        post("18", "2623#金砖");
        assertEquals("金砖", gold.getTag());
        assertEquals("金砖", PrefStore.loadPrefString("", 2623));

        // the handler reads this one's data as an int
        Message click = new Message();
        click.getData().putString("code", "8");
        click.getData().putInt("data", GameContext.AUTO_MAIN_TASK);
        send(click);
        Button main = (Button) OverlayMenu.toggleButtons.get(GameContext.AUTO_MAIN_TASK);
        assertEquals("自动主线: 已开启", main.getText().toString());
        assertTrue(GameContext.autoMainTask);

        post("4", "");
        LinearLayout rebuilt = OverlayMenu.getDynamicLayout("抢购列表");
        assertNotSame(rob, rebuilt);
        assertSame(menu.scrollContainer, rebuilt.getParent());
        assertEquals(0, rebuilt.getChildCount());
    }

    @Test
    public void recordResetAndBackToLoginCodes() {
        post("1", "");
        post("19", "{\"recName\":\"r\",\"recObjId\":20100,\"scriptJson\":\"[]\"}");
        assertEquals(1, OverlayMenu.getDynamicLayout("操作录制列表").getChildCount());
        PrefStore store = PrefStore.with(menu.context);
        assertTrue(store.readString("260427_rs", "").contains("\"recName\":\"r\""));

        post("4", "");
        post("20", "");
        LinearLayout recs = OverlayMenu.getDynamicLayout("操作录制列表");
        assertEquals(1, recs.getChildCount());
        assertEquals("r", ((Button) ((LinearLayout) recs.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(1, RecordListUi.records.size());

        post("5", "");
        assertEquals(1, menu.scrollContainer.getChildCount());
        assertSame(menu.loginList, menu.scrollContainer.getChildAt(0));
        assertNull(GameContext.settings.getParent());
        assertTrue(OverlayMenu.dynamicLayouts.isEmpty());
        assertEquals("0", store.readString(1100));

        post("1", "");
        post("11", "");
        assertEquals(1, menu.scrollContainer.getChildCount());
        assertSame(menu.loginList, menu.scrollContainer.getChildAt(0));
    }

    @Test
    public void loginAcceptedAgainAfterBackToLoginShowsTheFeatureList() {
        post("1", "");
        post("11", "");
        post("1", "");
        assertSame(menu.scrollContainer, OverlayMenu.getDynamicLayout("商品列表").getParent());
        assertSame(GameContext.titleText, GameContext.settings.getParent());
    }

    @Test
    public void panelCodesSwitchIconPanelAndSettings() {
        post("102", "");
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
        assertEquals(View.GONE, menu.iconLayer.getVisibility());
        post("101", "");
        assertEquals(View.GONE, menu.menuPanel.getVisibility());
        assertEquals(View.VISIBLE, menu.iconLayer.getVisibility());

        post("7", "");
        assertSame(menu.settingsList, menu.scrollView.getChildAt(0));
        post("15", "");
        assertSame(menu.scrollContainer, menu.scrollView.getChildAt(0));
        assertEquals(1, menu.scrollView.getChildCount());
    }
}
