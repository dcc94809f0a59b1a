package com.android.support;

import java.util.List;

/**
 * A group set: the responses cached for one inventory key.
 */
public final class GroupSet {
    public final List<byte[]> responses = CollectionUtil.newList();

    public List<byte[]> getResponses() {
        return responses;
    }
}
