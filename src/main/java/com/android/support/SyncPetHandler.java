package com.android.support;

public final class SyncPetHandler extends AbstractResponder {

    @Opcode(v = 64977)
    public void onSyncMessage(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_SYNC_MESSAGE");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 65529)
    public void onAppear(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_APPEAR");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 8270)
    public void onFeedPet(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("CMD_FEED_PET");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 53314)
    public void onUpgradePet(ProxyHandler connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("CMD_UPGRADE_PET");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @Opcode(v = 40965)
    public void sendRawPacket(ProxyHandler connection, Packet packet) {
        if (vm.is_auto_main_task()) {
            return;
        }
        byte[] payload = packet.readAllBytes();

        Packet forward = packet.emptyCopy();
        forward.writeByteArray(payload);
        connection.sendPacket(forward);
    }
}
