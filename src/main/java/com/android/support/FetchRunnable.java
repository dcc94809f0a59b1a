package com.android.support;

public final class FetchRunnable implements Runnable {
    /**
     * 0 delivers a fetched result and any other value fetches the URL.
     */
    public final int action;
    public final String value;
    public final Callback callback;

    public FetchRunnable(String value, Callback callback, int action) {
        this.value = value;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                HttpUtil.deliverFetchResult(value, callback);
                break;
            default:
                HttpUtil.runFetch(value, callback);
        }
    }
}
