package com.android.support;

import android.os.Debug;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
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

        Packet buf2 = new Packet(0, false);
        buf2.writeString(key);
        byte[] bytes = meta.readAllBytes();
        PacketIO.sendWithVm(buf2, bytes.length, bytes, buf2);
    }

    private Packet buildFlagPacket() {
        Packet a = new Packet(0, false);
        a.writeBool(this.active);
        return a;
    }

    private Packet buildTokenPacket() {
        if (this.token == null) {
            return null;
        }

        Packet packetBuffer2 = new Packet(0, false);
        packetBuffer2.writeString(this.token);
        return packetBuffer2;
    }

    private Packet buildTrackedPacket() {
        ConcurrentHashMap<String, byte[]> a = this.trackedBlobs;
        if (a.isEmpty()) {
            return null;
        }

        ConcurrentHashMap<String, byte[]> map = a;
        Packet packetBuffer2 = new Packet(0, false);
        packetBuffer2.writeShort(a.size());
        Collection<byte[]> values = map.values();

        for (byte[] v : values) {
            packetBuffer2.writeByteArray(v);
        }
        return packetBuffer2;
    }

    /**
     * 构造组合集合包，key 的写法取决于 mode
     */
    public Packet buildGroupSetPacket() {
        ConcurrentHashMap<Integer, GroupSet> groups = this.groupSets;
        if (groups.isEmpty()) {
            return null;
        }

        Packet buf2 = new Packet(0, false);
        buf2.writeShort(groups.size());
        Set<Map.Entry<Integer, GroupSet>> entries = groups.entrySet();
        for (Map.Entry<Integer, GroupSet> res : entries) {
            if (mode == 1) {
                buf2.writeUnsignedByte(res.getKey());
            } else {
                buf2.writeShort(res.getKey());
            }
            buf2.writeGroupSet(res.getValue());
        }

        return buf2;
    }

    public Packet buildNamedBlobPacket() {
        ConcurrentHashMap<String, byte[]> a = this.namedBlobs;
        if (a.isEmpty()) {
            return null;
        }

        ConcurrentHashMap<String, byte[]> map = a;
        Packet packetBuf = new Packet(0, false);
        packetBuf.writeShort(a.size());
        Collection<byte[]> values = map.values();

        for (byte[] bytes : values) {
            packetBuf.writeByteArray(bytes);
        }

        return packetBuf;
    }

    public Packet buildSectionPacket() {
        ConcurrentHashMap<Integer, ItemData> sections = this.sections;
        if (sections.isEmpty()) {
            return null;
        }

        Packet packetBuf = new Packet(0, false);
        packetBuf.writeShort(sections.size());
        Set<Map.Entry<Integer, ItemData>> entries = sections.entrySet();
        for (Map.Entry<Integer, ItemData> e : entries) {
            Integer key = e.getKey();
            ItemData value = e.getValue();
            packetBuf.writeUnsignedByte(value.tag);
            packetBuf.writeInt(key);
            packetBuf.writeSection(value);
        }

        return packetBuf;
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
