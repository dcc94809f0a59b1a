package com.android.support;

public final class MenuPacketHandler extends AbstractResponder {

    @Opcode(v = 8247)
    public void onMenuList(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_MENU_LIST");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 9129)
    public void onGeneralNotify(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_GENERAL_NOTIFY");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 45240)
    public void onConfirm(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_CONFIRM");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 45967)
    public void onAutoSearchReady(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_AUTO_CANGBAOTU_READY_SEARCH");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 61553)
    public void onTaskPrompt(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_TASK_PROMPT");
        PacketIO.sendWithVm(message, payload.length, payload, message);

        dispatchTaskEntries(payload);
    }

    private void dispatchTaskEntries(byte[] raw) {
        StateReporter ucd = vm.ucd;
        if (ucd == null) {
            return;
        }
        try {
            Packet pkt = new Packet(0, false);
            pkt.writeByteArray(raw);
            int count = pkt.readShort();
            for (int i = 0; i < count; i++) {
                String id = pkt.readString();
                if (pkt.available() == 0) {
                    // No fields follow the id
                    ucd.removeTracked(id);
                    break;
                }
                String f1 = pkt.readShortString();
                String f2 = pkt.readShortString();
                int f3 = pkt.readUShort();
                int f4 = pkt.readUInt();
                int f5 = pkt.readUShort();
                String f6 = pkt.readShortString();
                String f7 = pkt.readString();
                String f8 = pkt.readString();
                String f9 = pkt.readString();

                Packet entry = new Packet(0, false);
                entry.writeString(id);
                entry.writeShortString(f1);
                entry.writeShortString(f2);
                entry.writeShort(f3);
                entry.writeInt(f4);
                entry.writeShort(f5);
                entry.writeShortString(f6);
                entry.writeString(f7);
                entry.writeString(f8);
                entry.writeString(f9);
                ucd.putTracked(id, entry.readAllBytes());
            }
            pkt.readAllBytes();
        } catch (Throwable t) {
        }
    }
}
