package com.android.support;

public final class CommandHandler extends AbstractResponder {

    @Opcode(vs = {0xB11F, 0xB120, 0xB121, 0xB122, 0xB11D, 0xB124, 0xB126, 0xF0ED, 0xA096, 0xC01B, 0x82E3, 0xFFE1, 0xD165, 0xF0E7})
    public void forwardCommand(ProxyHandler connection, Packet packet) {
        respond(connection, packet);
    }
}
