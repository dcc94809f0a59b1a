package com.android.support;

public final class SyncPetHandler extends AbstractResponder {

    @FeatureOption(v = 64977)
    public void onSyncMessage(mc connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_SYNC_MESSAGE");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @FeatureOption(v = 65529)
    public void onAppear(mc connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("MSG_APPEAR");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @FeatureOption(v = 8270)
    public void onFeedPet(mc connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("CMD_FEED_PET");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @FeatureOption(v = 53314)
    public void onUpgradePet(mc connection, Packet packet) {
        byte[] payload = packet.readAllBytes();

        Packet message = PacketIO.buildAndSendPacket(packet, payload, connection, 0, false);
        message.writeString("CMD_UPGRADE_PET");
        PacketIO.sendWithVm(message, payload.length, payload, message);
    }

    @FeatureOption(v = 40965)
    public void sendRawPacket(mc connection, Packet packet) {
        if (vm.is_auto_main_task()) {
            return;
        }
        byte[] payload = packet.readAllBytes();

        Packet forward = packet.emptyCopy();
        forward.writeByteArray(payload);
        connection.sendPacket(forward);
    }
}
