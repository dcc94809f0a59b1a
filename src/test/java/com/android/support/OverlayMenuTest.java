package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OverlayMenuTest {
    private Activity activity;
    private OverlayMenu menu;

    @Before
    public void setUp() {
        GameContext.changes.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        menu = new OverlayMenu(activity);
        menu.attachViews();
        activity.setContentView(menu.rootFrame);
        menu.iconLayer.getChildAt(0).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void post(String code) {
        Message msg = new Message();
        msg.getData().putString("code", code);
        menu.messageHandler.sendMessage(msg);
        idle();
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().contains(text))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(View button, String text) {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Object[] change(int id) {
        return GameContext.changes.get(id);
    }

    @Test
    public void loginListLinksCardKeyAndRefusedLogin() {
        ViewGroup box = menu.scrollContainer;
        assertSame(menu.loginList, box.getChildAt(0));
        find(box, TextView.class, "账号注册").performClick();
        assertSame(menu.registerList, box.getChildAt(0));
        find(box, TextView.class, "返回登录").performClick();
        assertSame(menu.loginList, box.getChildAt(0));
        find(box, TextView.class, "修改密码").performClick();
        assertSame(menu.retrievePasswordList, box.getChildAt(0));
        find(box, TextView.class, "返回登录").performClick();
        assertSame(menu.loginList, box.getChildAt(0));

        Button key = find(box, Button.class, "卡密");
        type(key, "ab-12 CD!");
        assertEquals("ab12CD", key.getTag());
        assertEquals("ab12CD", PrefStore.loadPrefString("卡密", 1));
        assertEquals("ab12CD", change(1)[3]);
        assertEquals("卡密 ： ab12CD", key.getText().toString());
        type(key, "");
        assertEquals("卡密 ： 请输入卡密", key.getText().toString());

        find(box, Button.class, "登录").performClick();
        assertEquals("登录", change(GameContext.LOGIN)[0]);
        idle();
        assertEquals("验证失败：登录未通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void featureChangesReachTheEngineAndAreShownAfterRebuild() {
        post("4");
        ViewGroup box = menu.scrollContainer;
        Switch fight = find(box, Switch.class, "自动战斗");
        fight.performClick();
        ((View) OverlayMenu.toggleButtons.get(GameContext.AUTO_MAIN_TASK)).performClick();
        find(box, CheckBox.class, "自动拾取").performClick();
        find(box, CheckBox.class, "拾取装备").performClick();
        find(box, RadioButton.class, "巡逻").performClick();
        find(box, RadioButton.class, "自动").performClick();
        find(box, SeekBar.class, null).setProgress(30);
        find(box, Spinner.class, null).setSelection(2);
        idle();
        type(find(box, Button.class, "购买数量"), "7");
        type(find(box, Button.class, "最低"), "65");

        assertEquals(fight.isChecked(), change(2603)[2]);
        assertEquals(true, change(GameContext.AUTO_MAIN_TASK)[2]);
        assertTrue(GameContext.is_auto_main_task());
        assertEquals(true, change(2605)[2]);
        assertEquals(false, change(2606)[2]);
        assertEquals(1, change(2608)[1]);
        assertEquals("战斗模式", change(2611)[0]);
        assertEquals(30, change(2612)[1]);
        assertEquals("智力", change(2613)[0]);
        assertEquals(3, change(2613)[1]);
        assertEquals(7, change(2614)[1]);
        assertEquals(65, change(2617)[1]);

        OverlayMenu again = new OverlayMenu(activity);
        box = again.scrollContainer;
        again.buildMenuItems(GameContext.GetFeatureList(), again.scrollContainer);
        assertEquals(fight.isChecked(), find(box, Switch.class, "自动战斗").isChecked());
        assertTrue(find(box, Button.class, "自动主线").getText().toString().contains("已开启"));
        assertTrue(find(box, CheckBox.class, "自动拾取").isChecked());
        assertFalse(find(box, CheckBox.class, "拾取装备").isChecked());
        assertTrue(find(box, RadioButton.class, "巡逻").isChecked());
        assertTrue(find(box, RadioButton.class, "自动").isChecked());
        assertFalse(find(box, RadioButton.class, "手动").isChecked());
        assertEquals(30, find(box, SeekBar.class, null).getProgress());
        assertEquals(2, find(box, Spinner.class, null).getSelectedItemPosition());
        assertNotNull(find(box, Button.class, "购买数量: 7"));
        assertNotNull(find(box, Button.class, "65"));
    }

    @Test
    public void settingsExpandClearAndReturn() {
        post("1");
        assertSame(GameContext.titleText, GameContext.settings.getParent());
        find(menu.scrollContainer, CheckBox.class, "自动拾取").performClick();
        GameContext.settings.performClick();
        assertSame(menu.settingsList, menu.scrollView.getChildAt(0));

        Switch expand = find(menu.settingsList, Switch.class, "展开菜单");
        for (int i = 0; i < 2; i++) {
            expand.performClick();
            assertSame(expand.isChecked() ? menu.panelLayoutParams : menu.itemLayoutParams,
                    menu.scrollView.getLayoutParams());
        }

        Switch save = find(menu.settingsList, Switch.class, "保存设置");
        save.setChecked(true);
        assertEquals("true", PrefStore.loadPrefString("自动拾取", 2605));
        save.performClick();
        assertNull(PrefStore.loadPrefString("自动拾取", 2605));

        find(menu.settingsList, Button.class, "返回").performClick();
        assertSame(menu.scrollContainer, menu.scrollView.getChildAt(0));
        // the next ⚙ click opens the settings again
        GameContext.settings.performClick();
        assertSame(menu.settingsList, menu.scrollView.getChildAt(0));
    }

    @Test
    public void rebuildByTheEngineKeepsTheRadioGroupSection() {
        post("1");
        post("4");
        assertNotNull(find(menu.scrollContainer, RadioButton.class, "自动"));
    }

    @Test
    public void collapseHeaderTogglesOnClickAndDoubleTap() {
        post("1");
        TextView header = (TextView) OverlayMenu.collapseHeaders.get("挂机");
        View wrapper = (View) header.getParent();
        View body = ((ViewGroup) wrapper).getChildAt(1);
        assertEquals(View.VISIBLE, body.getVisibility());
        header.performClick();
        assertEquals(View.GONE, body.getVisibility());
        assertEquals("▽ 挂机 ▽", header.getText().toString());
        header.performClick();
        assertEquals("△ 挂机 △", header.getText().toString());
        idle();

        // a spot in the open body's padding, under the section header
        int y = wrapper.getTop() + body.getTop() + 2 - menu.scrollView.getScrollY();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long at = t + 60 * i;
            menu.scrollView.dispatchTouchEvent(MotionEvent.obtain(i < 2 ? t : t + 120, at, actions[i], 10, y, 0));
        }
        assertEquals(View.GONE, body.getVisibility());
        assertEquals("▽ 挂机 ▽", header.getText().toString());
    }
}
