/*
 * Stand-in for the game server: listens on a port, speaks the game's wire frame and echoes each
 * frame back to its sender.
 */
package com.android.support;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

public final class GameServerStub {

    /**
     * Returns the listening channel; port 0 takes a free one.
     */
    public static Channel start(int port) throws InterruptedException {
        return new ServerBootstrap().group(ProxyServer.group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        channel.pipeline().addLast(new PacketCodec(), new SimpleChannelInboundHandler<Packet>(false) {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, Packet packet) {
                                ctx.writeAndFlush(packet);
                            }
                        });
                    }
                })
                .bind(port).sync().channel();
    }
}
