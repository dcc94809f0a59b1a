package com.android.support.tools;

import com.android.support.mc;

import io.netty.channel.Channel;

public class MessageClientHandler extends mc {

    public MessageClientHandler(Channel proxyChannel) {
        super(proxyChannel);
    }
}
