package com.android.support.tools;

import com.android.support.Packet;

/**
 * Packet under the names that the controllers use.
 */
public class MessagePacket extends Packet {

    public MessagePacket(int id, boolean flag) {
        super(id, flag);
    }

    public byte[] readPacketBytes() {
        return readAllBytes();
    }

    public MessagePacket copyMessagePacket() {
        return new MessagePacket(id, flag);
    }

    public void writeCString(String value) {
        writeString(value);
    }

    public String readCString() {
        return readString();
    }

    public String readSString() {
        return readShortString();
    }

    public byte[] readLenPacketBytes(int length) {
        return readByteArray(length);
    }

    public int getOpCode() {
        return getId();
    }
}
