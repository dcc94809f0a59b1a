package com.android.support;

public final class ScriptPacketHandlers extends AbstractResponder {
    @Opcode(v = 12269)
    public void handleIdReply(ProxyHandler session, Packet in) {
        byte[] data = in.readAllBytes();
        Packet out = PacketIO.buildAndSendPacket(in, data, session, 0, false);
        out.writeString(String.valueOf(in.getId()));
        PacketIO.sendWithVm(out, data.length, data, out);
        removeCachedEntry(data);
    }

    @Opcode(v = 45106)
    public void handleMarketCheck(ProxyHandler session, Packet in) {
        byte[] data = in.readAllBytes();
        Packet out = PacketIO.buildAndSendPacket(in, data, session, 0, false);
        out.writeString("MSG_MARKET_CHECK_RESULT");
        PacketIO.sendWithVm(out, data.length, data, out);
    }

    @Opcode(v = 65507)
    public void handleUpdatePets(ProxyHandler session, Packet in) {
        byte[] data = in.readAllBytes();
        Packet out = PacketIO.buildAndSendPacket(in, data, session, 0, false);
        out.writeString("MSG_UPDATE_PETS");
        out.writeInt(data.length);
        out.writeByteArray(data);
        vm.sendWDJLMessageAAA(out);
        this.loadSections(data);
    }

    @Opcode(v = 40981)
    public void handleStartGather(ProxyHandler session, Packet in) {
        byte[] data = in.readAllBytes();
        Packet out = PacketIO.buildAndSendPacket(in, data, session, 0, false);
        out.writeString("MSG_START_GATHER");
        PacketIO.sendWithVm(out, data.length, data, out);
    }

    @Opcode(vs = 45056)
    public void handlePlayScenario(ProxyHandler session, Packet in) {
        byte[] data = in.readAllBytes();
        if (!vm.is_auto_auto_dig()) {
            Packet copy = in.emptyCopy();
            copy.writeByteArray(data);
            session.sendPacket(copy);
        }

        Packet out = new Packet(0, false);
        out.writeString("MSG_PLAY_SCENARIOD");

        PacketIO.sendWithVm(out, data.length, data, out);
    }

    private void removeCachedEntry(byte[] data) {
        StateReporter userCache = vm.ucd;
        if (userCache == null) {
            return;
        }

        try {
            Packet tmp = new Packet(0, false);
            tmp.writeByteArray(data);

            tmp.readUInt();
            int hash = tmp.readUInt();
            tmp.readUInt();

            ItemData section = userCache.getSection(hash);
            if (section == null) {
                return;
            }

            userCache.removeSection(hash);
        } catch (Throwable ignore) {
        }
    }

    /**
     * 未开启自动挖掘时原样转发
     */
    @Opcode(vs = 45967)
    public void handleForward(ProxyHandler session, Packet in) {
        byte[] data = in.readAllBytes();
        if (!vm.is_auto_auto_dig()) {
            Packet copy = in.emptyCopy();
            copy.writeByteArray(data);
            session.sendPacket(copy);
        }
    }

    public void readSections(Packet buf, StateReporter cache) {
        try {
            int count = buf.readUShort();

            for (int index = 0; index < count; ++index) {
                int tag = buf.readUByte();
                int hash = buf.readInt();
                ItemData data = buf.readSection();
                data.tag = tag;
                cache.putSection(hash, data);
            }
        } catch (Throwable ignore) {
            buf.readAllBytes();
        }
    }

    /**
     * 解析数据并写入缓存
     */
    public void loadSections(byte[] data) {
        StateReporter userCache = vm.ucd;
        if (userCache == null) {
            return;
        }

        try {
            Packet tmp = new Packet(0, false);
            tmp.writeByteArray(data);
            this.readSections(tmp, userCache);
        } catch (Throwable ignore) {
        }
    }
}
