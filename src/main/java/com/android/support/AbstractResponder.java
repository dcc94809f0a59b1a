package com.android.support;

/**
 * Base of the packet handlers that HandlerRegistry registers.
 */
public abstract class AbstractResponder {

    /**
     * Forwards the packet unchanged and reports it to the engine under its opcode.
     */
    public void respond(ProxyHandler connection, Packet packet) {
        byte[] data = packet.readAllBytes();
        Packet out = PacketIO.buildAndSendPacket(packet, data, connection, 0, false);
        out.writeString(String.valueOf(packet.getId()));
        PacketIO.sendWithVm(out, data.length, data, out);
    }
}
