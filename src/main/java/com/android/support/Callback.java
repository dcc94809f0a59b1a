package com.android.support;

/**
 * Called on the main thread once HttpUtil.executeAsync's request is done.
 */
public interface Callback {
    void run();
}
