package com.android.support;

import android.os.Debug;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存的状态数据，可整体重新发送
 */
public final class StateReporter {
    public final ConcurrentHashMap primary = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, GroupSet> groupSets = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, ItemData> sections = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, byte[]> namedBlobs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, byte[]> trackedBlobs = new ConcurrentHashMap<>();
    public int counter;
    public int mode = 1;
    public boolean active;
    public String token;


    public void sendPart(final String key, Packet meta) {
        if (meta == null) {
            return;
        }

        Packet packet = new Packet(0, false);
        packet.writeString(key);
        byte[] bytes = meta.readAllBytes();
        PacketIO.sendWithVm(packet, bytes.length, bytes, packet);
    }

    private Packet buildFlagPacket() {
        Packet packet = new Packet(0, false);
        packet.writeBool(this.active);
        return packet;
    }

    private Packet buildTokenPacket() {
        if (this.token == null) {
            return null;
        }

        Packet packet = new Packet(0, false);
        packet.writeString(this.token);
        return packet;
    }

    private Packet buildTrackedPacket() {
        if (trackedBlobs.isEmpty()) {
            return null;
        }

        Packet packet = new Packet(0, false);
        packet.writeShort(trackedBlobs.size());
        for (byte[] v : trackedBlobs.values()) {
            packet.writeByteArray(v);
        }
        return packet;
    }

    /**
     * 构造组合集合包，key 的写法取决于 mode
     */
    public Packet buildGroupSetPacket() {
        if (groupSets.isEmpty()) {
            return null;
        }

        Packet packet = new Packet(0, false);
        packet.writeShort(groupSets.size());
        for (Map.Entry<Integer, GroupSet> res : groupSets.entrySet()) {
            if (mode == 1) {
                packet.writeUnsignedByte(res.getKey());
            } else {
                packet.writeShort(res.getKey());
            }
            packet.writeGroupSet(res.getValue());
        }

        return packet;
    }

    public Packet buildNamedBlobPacket() {
        if (namedBlobs.isEmpty()) {
            return null;
        }

        Packet packet = new Packet(0, false);
        packet.writeShort(namedBlobs.size());
        for (byte[] bytes : namedBlobs.values()) {
            packet.writeByteArray(bytes);
        }

        return packet;
    }

    public Packet buildSectionPacket() {
        if (sections.isEmpty()) {
            return null;
        }

        Packet packet = new Packet(0, false);
        packet.writeShort(sections.size());
        for (Map.Entry<Integer, ItemData> e : sections.entrySet()) {
            ItemData value = e.getValue();
            packet.writeUnsignedByte(value.tag);
            packet.writeInt(e.getKey());
            packet.writeSection(value);
        }

        return packet;
    }

    public void reset() {
        primary.clear();
        groupSets.clear();
        sections.clear();
        namedBlobs.clear();
        trackedBlobs.clear();
        token = null;
        active = false;
    }

    public void deactivate() {
        this.active = false;
    }

    public ItemData getSection(int hash) {
        return sections.get(hash);
    }

    public void removeNamedBlob(String key) {
        namedBlobs.remove(key);
    }

    public void removeSection(int hash) {
        sections.remove(hash);
    }

    public void removeTracked(String key) {
        trackedBlobs.remove(key);
        Debug.MemoryInfo mi = new Debug.MemoryInfo();
        Debug.getMemoryInfo(mi);
    }

    public void setGroupSet(int index, GroupSet groupSet) {
        if (groupSet.getResponses().isEmpty()) {
            groupSets.remove(index);
        } else {
            groupSets.put(index, groupSet);
        }
    }

    public void putNamedBlob(String key, byte[] blob) {
        namedBlobs.put(key, blob);
    }

    public void putSection(int hash, ItemData section) {
        sections.put(hash, section);
    }

    public void putTracked(String id, byte[] data) {
        trackedBlobs.put(id, data);
        Debug.MemoryInfo mi = new Debug.MemoryInfo();
        Debug.getMemoryInfo(mi);
    }

    public void activate() {
        this.active = true;
    }

    public void sendAll() {
        sendPart("65525", buildGroupSetPacket());
        sendPart("65507", buildSectionPacket());
        sendPart("40961", buildNamedBlobPacket());
        sendPart("61553", buildTrackedPacket());
        sendPart("65505", buildTokenPacket());
        sendPart(this.active ? "3583" : "3581", buildFlagPacket());
    }
}
