package com.android.support;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A packet of the game protocol: a Netty ByteBuf with its opcode. Numbers are big-endian, strings
 * are UTF-8 behind their length.
 */
public class Packet extends UnpooledHeapByteBuf {
    public final int id;
    public final boolean flag;

    public Packet(int id, boolean flag) {
        super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
        this.id = id;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public Packet emptyCopy() {
        return new Packet(id, flag);
    }

    public int available() {
        return readableBytes();
    }

    public byte[] readAllBytes() {
        byte[] bytes = new byte[readableBytes()];
        readBytes(bytes);
        return bytes;
    }

    public byte[] readByteArray(int length) {
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return bytes;
    }

    public int readUByte() {
        return readUnsignedByte();
    }

    public int readUShort() {
        return readUnsignedShort();
    }

    public int readUInt() {
        return (int) readUnsignedInt();
    }

    public void writeByteArray(byte[] bytes) {
        writeBytes(bytes);
    }

    public void writeBool(boolean value) {
        writeBoolean(value);
    }

    public void writeUnsignedByte(int value) {
        writeByte(value);
    }

    public String readString() {
        return new String(readByteArray(readUnsignedShort()), StandardCharsets.UTF_8);
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeShort(bytes.length);
        writeBytes(bytes);
    }

    public String readShortString() {
        return new String(readByteArray(readUnsignedByte()), StandardCharsets.UTF_8);
    }

    public void writeShortString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeByte(bytes.length);
        writeBytes(bytes);
    }

    public GroupSet readGroupSet() {
        GroupSet group = new GroupSet();
        int count = readUnsignedShort();
        for (int i = 0; i < count; i++) {
            group.getResponses().add(readByteArray(readUnsignedShort()));
        }
        return group;
    }

    public void writeGroupSet(GroupSet group) {
        List<byte[]> responses = group.getResponses();
        writeShort(responses.size());
        for (byte[] response : responses) {
            writeShort(response.length);
            writeBytes(response);
        }
    }

    public ItemData readSection() {
        return new ItemData(readByteArray(readUnsignedShort()));
    }

    public void writeSection(ItemData section) {
        writeShort(section.data.length);
        writeBytes(section.data);
    }
}
