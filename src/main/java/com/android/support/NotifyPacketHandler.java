package com.android.support;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotifyPacketHandler extends AbstractResponder {

    @Opcode(v = 65527)
    public void onUpdate(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_UPDATE");
        message.writeInt(payload.length);
        message.writeByteArray(payload);
        vm.sendWDJLMessageAAA(message);

        vm.syncVts(payload);
    }

    @Opcode(v = 41009)
    public void onReplyServerTime(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_REPLY_SERVER_TIME");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 65525)
    public void onInventory(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_INVENTORY");
        message.writeInt(payload.length);
        message.writeByteArray(payload);
        vm.sendWDJLMessageAAA(message);

        forwardToUcd(payload);
    }

    @Opcode(v = 20481)
    public void onNotifyMiscEx(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_NOTIFY_MISC_EX");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 65499)
    public void onMiscNotify(ProxyHandler connection, Packet packet) {
        respond(connection, packet);
    }

    public boolean readEntries(Packet packet, StateReporter ucd) {
        try {
            int count = packet.readUShort();
            // stored only once all entries read, so a failed pass leaves no misread keys behind
            Map<Integer, GroupSet> entries = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                int key;
                if (ucd.mode == 1) {
                    key = packet.readUByte();
                } else {
                    key = packet.readUShort();
                }
                entries.put(key, packet.readGroupSet());
            }
            for (Map.Entry<Integer, GroupSet> entry : entries.entrySet()) {
                ucd.setGroupSet(entry.getKey(), entry.getValue());
            }
            return true;
        } catch (Throwable t) {
            packet.readAllBytes();
            return false;
        }
    }

    public void forwardToUcd(byte[] payload) {
        StateReporter ucd = vm.ucd;
        if (ucd == null) {
            return;
        }
        try {
            Packet copy = new Packet(0, false);
            copy.writeByteArray(payload);
            boolean ok = readEntries(copy, ucd);
            // Parsing failed with the current key width: switch format and retry
            if (!ok) {
                ucd.mode = 2;
                Packet retry = new Packet(0, false);
                retry.writeByteArray(payload);
                readEntries(retry, ucd);
            }
        } catch (Throwable t) {
        }
    }
}
