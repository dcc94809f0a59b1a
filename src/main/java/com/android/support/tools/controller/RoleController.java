package com.android.support.tools.controller;

import com.android.support.JavaHookTools;
import com.android.support.tools.MessageClientHandler;
import com.android.support.tools.MessagePacket;
import com.android.support.tools.NettyBaseController;
import com.android.support.tools.NettyMapping;

import io.netty.util.Attribute;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoleController extends NettyBaseController {

    // 接收服务器更新的vt数据
    @NettyMapping(OP_CODE = 0xFFF7)
    public void forwardUpdateMessage(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_UPDATE");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
        // 同步更新到vts
        JavaHookTools.syncVts(_data);
    }

    // 以操作码为名转发到WDJL
    @NettyMapping(OP_CODE = 0xFFDB)
    public void forwardGenericMessage(MessageClientHandler handler, MessagePacket messagePacket) {
        baseSendWDJLMessage(handler, messagePacket);
    }

    // 服务器返回当前服务器时间消息
    @NettyMapping(OP_CODE = 0xA031)
    public void forwardServerTimeReply(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_REPLY_SERVER_TIME");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回背包消息
    @NettyMapping(OP_CODE = 0xFFF5)
    public void forwardInventory(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_INVENTORY");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回杂项消息
    @NettyMapping(OP_CODE = 0x5001)
    public void forwardMiscNotify(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_NOTIFY_MISC_EX");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }


    // 服务器返回开始采集
    @NettyMapping(OP_CODE = 0xA015)
    public void forwardStartGather(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_START_GATHER");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回剧情消息
    @NettyMapping(OP_CODE = 0xB000)
    public void forwardPlayScenario(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 如果在自动挖宝中则拦截
        if (!JavaHookTools.is_auto_auto_dig()) {
            // 发包
            MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
            messagePacket1.writeBytes(_data);
            handler.sendPacket(messagePacket1);
        }
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_PLAY_SCENARIOD");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回藏宝图准备搜索消息
    @NettyMapping(OP_CODE = 0xB38F)
    public void forwardTreasureSearchReady(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_AUTO_CANGBAOTU_READY_SEARCH");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回任务提示消息
    @NettyMapping(OP_CODE = 0xF071)
    public void forwardTaskPrompt(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_TASK_PROMPT");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回菜单列表
    @NettyMapping(OP_CODE = 0x2037)
    public void forwardMenuList(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_MENU_LIST");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回通用通知消息
    @NettyMapping(OP_CODE = 0x23A9)
    public void forwardGeneralNotify(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_GENERAL_NOTIFY");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回确认消息
    @NettyMapping(OP_CODE = 0xB0B8)
    public void forwardConfirm(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_CONFIRM");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 自动主线任务中则拦截
    @NettyMapping(OP_CODE = 0xA005)
    public void forwardIfNotAutoTask(MessageClientHandler handler, MessagePacket messagePacket) {
        if (JavaHookTools.is_auto_main_task()) {
            return;
        }
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
    }

    // 服务器返回同步消息
    @NettyMapping(OP_CODE = 0xFDD1)
    public void forwardSyncMessage(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_SYNC_MESSAGE");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 服务器返回玩家NPC消息
    @NettyMapping(OP_CODE = 0xFFF9)
    public void forwardAppear(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_APPEAR");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 喂养宠物
    @NettyMapping(OP_CODE = 0x204E)
    public void forwardFeedPet(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("CMD_FEED_PET");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 宠物进阶
    @NettyMapping(OP_CODE = 0xD042)
    public void forwardUpgradePet(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("CMD_UPGRADE_PET");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 按类型字节区分装备升级消息
    @NettyMapping(OP_CODE = 0x8008)
    public void forwardUpgradeEquip(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);

        MessagePacket messagePacket2 = messagePacket.copyMessagePacket();
        messagePacket2.writeBytes(_data);
        messagePacket2.readShort();
        byte s = messagePacket2.readByte();
        switch (s) {
            case 9:
            case 10:
            case 11: {
                // 转发到WDJL
                MessagePacket pk = new MessagePacket(0, false);
                pk.writeCString("CMD_UPGRADE_EQUIP_1");
                pk.writeInt(_data.length);
                pk.writeBytes(_data);
                JavaHookTools.sendWDJLMessageAAA(pk);
                break;
            }
            case 5: {
                // 转发到WDJL
                MessagePacket pk = new MessagePacket(0, false);
                pk.writeCString("CMD_UPGRADE_EQUIP_2");
                pk.writeInt(_data.length);
                pk.writeBytes(_data);
                JavaHookTools.sendWDJLMessageAAA(pk);
                break;
            }
            case 24: {
                // 转发到WDJL
                MessagePacket pk = new MessagePacket(0, false);
                pk.writeCString("CMD_UPGRADE_EQUIP_3");
                pk.writeInt(_data.length);
                pk.writeBytes(_data);
                JavaHookTools.sendWDJLMessageAAA(pk);
                break;
            }
            case 19: {
                // 转发到WDJL
                MessagePacket pk = new MessagePacket(0, false);
                pk.writeCString("CMD_UPGRADE_EQUIP_4");
                pk.writeInt(_data.length);
                pk.writeBytes(_data);
                JavaHookTools.sendWDJLMessageAAA(pk);
                break;
            }
        }

        messagePacket2.readLenPacketBytes(messagePacket2.readableBytes());
    }

    // 服务器返回MSG_DUNWU_SKILL消息
    @NettyMapping(OP_CODE = 0xD0B3)
    public void forwardDunwuSkill(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_DUNWU_SKILL");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 标记通道
    @NettyMapping(OP_CODE = 0x3002)
    public void forwardLoginAndMarkChannel(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("CMD_LOGIN");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
        // 标记通道
        Attribute attribute = handler.getChannel().attr(MessageClientHandler.loggedIn);
        Boolean b = true;
        attribute.set(b);
        handler.getProxyChannel().attr(MessageClientHandler.loggedIn).set(b);
    }

    @NettyMapping(OP_CODE = 0xC01F)
    public void forwardStallItemList(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_STALL_ITEM_LIST");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0xB2D9)
    public void forwardGhostStartNingshen(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("CMD_GHOST_START_NINGSHEN");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0x8029)
    public void forwardItemApplyFail(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_ITEM_APPLY_FAIL");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0x810F)
    public void forwardGoldStallGoodsState(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_GOLD_STALL_GOODS_STATE");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0xA001)
    public void forwardMailboxRefresh(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_MAILBOX_REFRESH");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0x0DFD)
    public void forwardEndCombat(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_C_END_COMBAT");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    // 频道6中含#Z标记的消息才转发到WDJL
    @NettyMapping(OP_CODE = 0x3FFF)
    public void forwardMessageExIfMatched(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);

        boolean send=false;
        MessagePacket check_test = new MessagePacket(0, false);
        check_test.writeBytes(_data);
        try {
            int channel = check_test.readShort();
            check_test.readInt();
            check_test.readCString();
            String msg=check_test.readSString();
            if(channel==6){
                Pattern pattern=Pattern.compile("#Z(.*?)#Z");
                Matcher matcher=pattern.matcher(msg);
                if(matcher.find()){
                    send=true;
                }
            }
        } catch (Exception e) {
        } finally {
            check_test.readPacketBytes();
        }
        if(send)
        {
            // 转发到WDJL
            MessagePacket pk = new MessagePacket(0, false);
            pk.writeCString("MSG_MESSAGE_EX");
            pk.writeInt(_data.length);
            pk.writeBytes(_data);
            JavaHookTools.sendWDJLMessageAAA(pk);
        }

    }

    @NettyMapping(OP_CODE = 0x82C9)
    public void forwardDebugInfo(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_PUSH_DEBUG_INFO");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0x1003)
    public void forwardLoginDone(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_LOGIN_DONE");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0x2FFD)
    public void forwardDisappear(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_DISAPPEAR");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0x1FE5)
    public void forwardDialogOk(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("MSG_DIALOG_OK");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODE = 0xB2DD)
    public void forwardGhostStartRefine(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString("CMD_GHOST_START_REFINE");
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }

    @NettyMapping(OP_CODES = {0xB11F, 0xB120, 0xB121, 0xB122, 0xB11D, 0xB124, 0xB126, 0xF0ED, 0xA096, 0xC01B, 0x82E3, 0xFFE1, 0xD165, 0xF0E7})
    public void forwardMultiOpMessage(MessageClientHandler handler, MessagePacket messagePacket) {
        baseSendWDJLMessage(handler, messagePacket);
    }

    // 封装基础数据包转发WDJL
    public void baseSendWDJLMessage(MessageClientHandler handler, MessagePacket messagePacket) {
        // 获取内容包_data
        byte[] _data = messagePacket.readPacketBytes();
        // 发包
        MessagePacket messagePacket1 = messagePacket.copyMessagePacket();
        messagePacket1.writeBytes(_data);
        handler.sendPacket(messagePacket1);
        // 转发到WDJL
        MessagePacket pk = new MessagePacket(0, false);
        pk.writeCString(String.valueOf(messagePacket.getOpCode()));
        pk.writeInt(_data.length);
        pk.writeBytes(_data);
        JavaHookTools.sendWDJLMessageAAA(pk);
    }
}
