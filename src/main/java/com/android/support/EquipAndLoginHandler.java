package com.android.support;

public final class EquipAndLoginHandler extends AbstractResponder {

    @Opcode(v = 32776)
    public void upgradeEquip(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();
        Packet forward = packet.emptyCopy();
        forward.writeByteArray(payload);
        connection.sendPacket(forward);
        Packet reader = packet.emptyCopy();
        reader.writeByteArray(payload);
        reader.readShort();
        switch (reader.readByte()) {
        case 5:
            Packet upgrade2 = new Packet(0, false);
            upgrade2.writeString("CMD_UPGRADE_EQUIP_2");
            PacketIO.sendWithVm(upgrade2, payload.length, payload, upgrade2);
            break;
        case 9:
        case 10:
        case 11:
            Packet upgrade1 = new Packet(0, false);
            upgrade1.writeString("CMD_UPGRADE_EQUIP_1");
            PacketIO.sendWithVm(upgrade1, payload.length, payload, upgrade1);
            break;
        case 19:
            Packet upgrade4 = new Packet(0, false);
            upgrade4.writeString("CMD_UPGRADE_EQUIP_4");
            PacketIO.sendWithVm(upgrade4, payload.length, payload, upgrade4);
            break;
        case 24:
            Packet upgrade3 = new Packet(0, false);
            upgrade3.writeString("CMD_UPGRADE_EQUIP_3");
            PacketIO.sendWithVm(upgrade3, payload.length, payload, upgrade3);
            break;
        }
        reader.readBytes(reader.available());
    }

    @Opcode(v = 53427)
    public void onDunwuSkill(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_DUNWU_SKILL");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 12290)
    public void onLogin(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("CMD_LOGIN");
        PacketIO.sendWithVm(message, payload.length, payload, message);

        vm._vt_id = 0;
        vm._vts.clear();
        StateReporter ucd = vm.ucd;
        if (ucd != null) {
            ucd.reset();
        }
        vm.ucd = null;
        connection.getChannel().attr(ProxyHandler.loggedIn).set(true);
        if (connection.getProxyChannel() != null) {
            connection.getProxyChannel().attr(ProxyHandler.loggedIn).set(true);
        }
    }

    @Opcode(v = 49183)
    public void onStallItemList(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_STALL_ITEM_LIST");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 45785)
    public void onGhostStartNingshen(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("CMD_GHOST_START_NINGSHEN");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }
}
