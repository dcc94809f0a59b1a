package com.android.support;

public final class PacketIO {

    /**
     * Forwards data under the opcode of in, and returns a new packet for the engine message.
     */
    public static Packet buildAndSendPacket(Packet in, byte[] data, ProxyHandler connection, int id, boolean flag) {
        Packet forward = in.emptyCopy();
        forward.writeByteArray(data);
        connection.sendPacket(forward);
        return new Packet(id, flag);
    }

    /**
     * Completes an engine message with the payload's length and bytes, and sends out.
     */
    public static void sendWithVm(Packet message, int length, byte[] data, Packet out) {
        message.writeInt(length);
        message.writeByteArray(data);
        GameContext.sendWDJLMessageAAA(out);
    }
}
