package com.android.support.tools;

import com.android.support.ProxyHandler;

import io.netty.channel.Channel;

public class MessageClientHandler extends ProxyHandler {

    public MessageClientHandler(Channel proxyChannel) {
        super(proxyChannel);
    }
}
