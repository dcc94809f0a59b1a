package com.android.support;

import java.util.HashMap;

public final class MapUtils {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
