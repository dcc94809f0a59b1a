package com.android.support.tools.threadpool;

public interface CustomRejectedExecutionHandler {

	public abstract void rejectedExecution(final Runnable r, final com.android.support.BaseExecutor executor);
	
}
