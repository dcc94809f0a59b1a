/*
 * Stand-in for the engine library's bridge: the native library that the host game loads, with its
 * own login and licence check. It builds the menu lists, keeps what the menu and the proxy tell
 * it, and answers as its licence server would: every login, register or password request is
 * refused.
 */
package com.android.support;

import android.content.Context;
import android.os.Message;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameContext {
    public static final int LOGIN = 2;
    public static final int REGISTER = 13;
    public static final int CHANGE_PASSWORD = 23;
    public static final int AUTO_MAIN_TASK = 2601;
    public static final int AUTO_DIG = 2602;

    public static OverlayMenu menu;
    public static TextView settings;
    public static RelativeLayout titleText;
    public static TextView subTitle;
    public static StateReporter ucd;
    public static int _vt_id;
    public static final List<byte[]> _vts = CollectionUtil.newCopyOnWriteList();
    public static Context context;
    /**
     * What the menu changed: id to {name, int, boolean, string}.
     */
    public static final Map<Integer, Object[]> changes = new ConcurrentHashMap<>();
    /**
     * What the proxy reported: each message's name and bytes.
     */
    public static final List<Map.Entry<String, byte[]>> messages = CollectionUtil.newCopyOnWriteList();
    public static boolean autoMainTask;
    public static boolean autoDig;

    public static void Init(Context ctx, TextView title, TextView version) {
        context = ctx;
        ucd = new StateReporter();
        title.setText("菜单");
        version.setText("v1.0 ");
    }

    public static Context getContext() {
        return context;
    }

    public static int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * The title servers to ask, from the setting menu.home.urls (comma-separated).
     */
    public static String[] homeUrls() {
        return System.getProperty("menu.home.urls", "").split(",");
    }

    public static boolean is_account_login(Context ctx) {
        return false;
    }

    public static String[] get_login_menu_list() {
        return new String[]{
                "Category_账号注册#1,修改密码#1",
                "1_InputText_卡密",
                LOGIN + "_Button_登录",
        };
    }

    public static String[] getUserRegisterUI() {
        return new String[]{
                "Category_返回登录",
                "11_InputText_账号",
                "12_InputText_推荐人账号",
                REGISTER + "_Button_注册",
        };
    }

    public static String[] getUserRetrievePasswordUI() {
        return new String[]{
                "Category_返回登录",
                "21_InputText_账号",
                "22_InputText_超级密码",
                CHANGE_PASSWORD + "_Button_修改密码",
        };
    }

    public static String[] SettingsList() {
        return new String[]{
                "-3_Toggle_展开菜单",
                "-1_Toggle_保存设置_True",
                "-6_Button_返回",
        };
    }

    public static String[] GetFeatureList() {
        return new String[]{
                "Category_说明#http://localhost/help",
                "RichTextView_<b>提示</b>：点击标题展开或收起",
                "RichWebView_<p>公告</p>",
                "ButtonLink_主页_http://localhost/home",
                "Collapse_挂机_True",
                "CollapseAdd_" + AUTO_MAIN_TASK + "_ButtonOnOff_自动主线",
                "CollapseAdd_" + AUTO_DIG + "_ButtonOnOff_自动挖宝",
                "CollapseAdd_2603_Toggle_自动战斗",
                "2604_Button_操作录制",
                "DynamicLayout_操作录制列表",
                "2605_CheckBox_自动拾取",
                "CheckBoxGroup_拾取装备#2606#true,拾取宠物#2607#false",
                "2608_RadioButton_挂机模式_原地,巡逻,跟随",
                "2609_RadioButtonGroup_战斗模式_手动#2610#true,自动#2611#false",
                "2612_SeekBar_挂机时长_1_60",
                "2613_Spinner_选择属性：#0_力量#1,敏捷#2,智力#3_2620",
                "2614_InputValue_购买数量",
                "InputValueGroup_价格_单价#2615#true,数量#2616#false",
                "InputLevelGroup_等级_最低#60#2617_最高#60#2618_2619",
                "InputLevelRangGroup_强化_最低#60#2621_最高#60#2622",
                "2623_InputText_金币道具名字",
                "DynamicLayout_抢购列表",
                "DynamicLayout_商品列表",
        };
    }

    public static void Changes(Context ctx, int id, String name, int value, boolean bool, String str) {
        changes.put(id, new Object[]{name, value, bool, str});
        switch (id) {
            case LOGIN:
            case REGISTER:
            case CHANGE_PASSWORD:
                post("3", "验证失败：" + name + "未通过");
                break;
            case AUTO_MAIN_TASK:
                autoMainTask = bool;
                break;
            case AUTO_DIG:
                autoDig = bool;
                break;
        }
    }

    public static boolean is_auto_main_task() {
        return autoMainTask;
    }

    public static boolean is_auto_auto_dig() {
        return autoDig;
    }

    /**
     * Takes a message: its name, then the length and the bytes of its payload.
     */
    public static void sendWDJLMessageAAA(Packet message) {
        String name = message.readString();
        messages.add(new AbstractMap.SimpleEntry<>(name, message.readByteArray(message.readInt())));
        if ("MSG_LOGIN_DONE".equals(name) && ucd == null) {
            ucd = new StateReporter();
        }
    }

    public static void syncVts(byte[] data) {
        _vts.add(data);
        _vt_id = _vts.size();
    }

    public static void end_wdjl_client() {
        ucd = null;
    }

    public static String Icon() {
        try (InputStream in = GameContext.class.getResourceAsStream("icon.png")) {
            return Base64.getEncoder().encodeToString(in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String IconWebViewData() {
        return null;
    }

    private static void post(String code, String data) {
        Message msg = new Message();
        msg.getData().putString("code", code);
        msg.getData().putString("data", data);
        menu.messageHandler.sendMessage(msg);
    }
}
