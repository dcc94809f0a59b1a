/*
 * Receives one result as a pair of strings: a key and a value.
 */
package com.android.support;

public interface ResultCallback {
    void onResult(String key, String value);
}
