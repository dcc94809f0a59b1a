package com.android.support;

import android.content.Context;

/**
 * Loads the home info (built with a context) or hands it to its callback (built with the info).
 */
public final class HomeInfoRunnable implements Runnable {
    public final Context context;
    public final ResultCallback callback;
    public final HomeInfo info;

    public HomeInfoRunnable(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
        this.info = null;
    }

    public HomeInfoRunnable(ResultCallback callback, HomeInfo info) {
        this.context = null;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        if (info == null) {
            HttpUtil.loadHomeInfo(context, callback);
        } else {
            HttpUtil.deliverHomeInfo(callback, info);
        }
    }
}
