package com.android.support;

import android.util.Log;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.AttributeKey;

/**
 * One side of a proxied connection: each packet read from its channel goes to the handler that
 * HandlerRegistry holds for its opcode, or unchanged to the other side.
 */
public class ProxyHandler extends SimpleChannelInboundHandler<Packet> {
    /**
     * Set on both channels of a connection once its login went through.
     */
    public static final AttributeKey<Boolean> loggedIn = AttributeKey.valueOf("login");
    public final Channel proxyChannel;
    public Channel channel;

    public ProxyHandler(Channel proxyChannel) {
        super(false);
        this.proxyChannel = proxyChannel;
    }

    public Channel getChannel() {
        return channel;
    }

    public Channel getProxyChannel() {
        return proxyChannel;
    }

    public void sendPacket(Packet packet) {
        proxyChannel.writeAndFlush(packet);
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        channel = ctx.channel();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet packet) throws Exception {
        ReflectiveCall handler = HandlerRegistry.getHandler(packet.getId());
        if (handler == null) {
            sendPacket(packet);
        } else {
            handler.invoke(this, packet);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        proxyChannel.close();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        Log.e("ProxyHandler", String.valueOf(cause), cause);
        ctx.close();
    }
}
