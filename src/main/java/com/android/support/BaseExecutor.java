package com.android.support;

import com.android.support.tools.threadpool.CustomRejectedExecutionHandler;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;

/**
 * A pool of WorkerTasks that take their tasks from one queue.
 */
public class BaseExecutor {
    /**
     * 0 running, 1 shut down, 2 stopped.
     */
    public volatile int state;
    public final int corePoolSize;
    public final BlockingQueue<Runnable> queue;
    public final ThreadFactory threadFactory;
    public final CustomRejectedExecutionHandler rejectionHandler = new ThrowingRejectionHandler();
    public final Set<WorkerTask> workers = ConcurrentHashMap.newKeySet();

    public BaseExecutor(int corePoolSize, BlockingQueue<Runnable> queue, ThreadFactory threadFactory) {
        this.corePoolSize = corePoolSize;
        this.queue = queue;
        this.threadFactory = threadFactory;
    }

    public void enqueue(Runnable task) {
        if (state != 0) {
            rejectionHandler.rejectedExecution(task, this);
            return;
        }
        queue.add(task);
        startWorkers();
    }

    public synchronized void startWorkers() {
        while (state == 0 && workers.size() < corePoolSize) {
            WorkerTask worker = new WorkerTask(null, this);
            worker.worker = threadFactory.newThread(worker);
            workers.add(worker);
            worker.worker.start();
        }
    }

    public Runnable nextTask() {
        while (state == 0) {
            try {
                return queue.take();
            } catch (InterruptedException ignored) {
                // a cancelled task interrupts its worker; the worker goes on
            }
        }
        return null;
    }

    /**
     * A worker ends when its task threw; it is replaced while the pool runs.
     */
    public void workerFinished(WorkerTask worker) {
        workers.remove(worker);
        startWorkers();
    }
}
