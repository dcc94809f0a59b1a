package com.android.support;

import java.util.concurrent.RejectedExecutionException;

public final class ThrowingRejectionHandler implements TaskExecutor {
    @Override
    public void execute(Runnable task, BaseExecutor executor) {
        throw new RejectedExecutionException();
    }
}
