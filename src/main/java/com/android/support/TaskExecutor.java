package com.android.support;

/**
 * Handles a task that a BaseExecutor cannot take.
 */
public interface TaskExecutor {
    void execute(Runnable task, BaseExecutor executor);
}
