package com.android.support;

import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs each task once its delay has passed.
 */
public final class DelayedThreadPool extends BaseExecutor {

    public DelayedThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, new ScheduledTaskQueue(16), threadFactory);
    }

    public RunnableScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        ScheduledTask scheduled = new ScheduledTask(task, System.nanoTime() + unit.toNanos(delay));
        enqueue(scheduled);
        return scheduled;
    }

    public final class ScheduledTask extends FutureTask<Void> implements RunnableScheduledFuture<Void> {
        public final long time;

        public ScheduledTask(Runnable task, long time) {
            super(task, null);
            this.time = time;
        }

        @Override
        public boolean isPeriodic() {
            return false;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(time - System.nanoTime(), TimeUnit.NANOSECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            queue.remove(this);
            return cancelled;
        }
    }
}
