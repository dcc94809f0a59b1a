package com.android.support;

import com.android.support.tools.threadpool.CustomRejectedExecutionHandler;

import java.util.concurrent.RejectedExecutionException;

public final class ThrowingRejectionHandler implements CustomRejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable task, BaseExecutor executor) {
        throw new RejectedExecutionException();
    }
}
