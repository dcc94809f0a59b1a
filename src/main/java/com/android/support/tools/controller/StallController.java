package com.android.support.tools.controller;

import com.android.support.JavaHookTools;
import com.android.support.tools.MessageClientHandler;
import com.android.support.tools.MessagePacket;
import com.android.support.tools.NettyBaseController;
import com.android.support.tools.NettyMapping;

public class StallController extends NettyBaseController {

	
	@NettyMapping(OP_CODE = 45106)
	public void MSG_MARKET_CHECK_RESULT(final MessageClientHandler client, final MessagePacket messagePacket) {
		final byte[] xmlBytes = messagePacket.readPacketBytes();
		final MessagePacket sendPacket = messagePacket.copyMessagePacket();
		sendPacket.writeBytes(xmlBytes);
		client.sendPacket(sendPacket);
		final MessagePacket wdjl = new MessagePacket(0, false);
		wdjl.writeCString("MSG_MARKET_CHECK_RESULT");
		wdjl.writeInt(xmlBytes.length);
		wdjl.writeBytes(xmlBytes);
		JavaHookTools.sendWDJLMessageAAA(wdjl);
	}
	
}
