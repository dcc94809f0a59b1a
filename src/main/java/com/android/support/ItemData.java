package com.android.support;

/**
 * One cached section (a pet) with the tag it was read with.
 */
public final class ItemData {
    public int tag;
    public final byte[] data;

    public ItemData(byte[] data) {
        this.data = data;
    }
}
