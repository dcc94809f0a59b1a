package com.android.support;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;

import java.util.List;

/**
 * The wire frame of game and server alike: u32 length of the payload, u16 opcode, payload.
 */
public final class PacketCodec extends ByteToMessageCodec<Packet> {

    @Override
    protected void encode(ChannelHandlerContext ctx, Packet packet, ByteBuf out) {
        out.writeInt(packet.readableBytes());
        out.writeShort(packet.getId());
        out.writeBytes(packet);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        if (in.readableBytes() < 6) {
            return;
        }
        long length = in.getUnsignedInt(in.readerIndex());
        if (in.readableBytes() - 6 < length) {
            return;
        }
        in.skipBytes(4);
        Packet packet = new Packet(in.readUnsignedShort(), false);
        packet.writeBytes(in, (int) length);
        out.add(packet);
    }
}
