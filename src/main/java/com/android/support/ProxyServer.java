package com.android.support;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * Listens for the game on a local port and joins each game connection to a new connection to the
 * game server. Settings (system properties): proxy.port, proxy.server.host, proxy.server.port.
 */
public final class ProxyServer {
    public static final EventLoopGroup group = new NioEventLoopGroup(0, new DefaultThreadFactory("proxy", true));

    /**
     * Returns the listening channel.
     */
    public static Channel start() throws InterruptedException {
        String serverHost = System.getProperty("proxy.server.host", "localhost");
        int serverPort = Integer.getInteger("proxy.server.port", 8900);
        return new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel game) {
                        game.config().setAutoRead(false);
                        connect(game, serverHost, serverPort);
                    }
                })
                .bind(Integer.getInteger("proxy.port", 8899)).sync().channel();
    }

    private static void connect(SocketChannel game, String host, int port) {
        ChannelFuture server = new Bootstrap().group(game.eventLoop()).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel server) {
                        server.pipeline().addLast(new PacketCodec(), new ProxyHandler(game));
                    }
                })
                .connect(host, port);
        server.addListener(f -> {
            if (f.isSuccess()) {
                game.pipeline().addLast(new PacketCodec(), new ProxyHandler(server.channel()));
                game.config().setAutoRead(true);
            } else {
                game.close();
            }
        });
    }
}
