/*
 * Adapts the DelayQueue iterator of a ScheduledTaskQueue to an Iterator of Runnable. Each call
 * passes straight through, so remove deletes from that queue.
 */
package com.android.support;

import java.util.Iterator;
import java.util.concurrent.RunnableScheduledFuture;

public final class  RunnableIterator implements Iterator<Runnable> {
    public final Iterator<RunnableScheduledFuture<?>> source;

    public  RunnableIterator(ScheduledTaskQueue queue) {
        this.source = queue.queue.iterator();
    }

    public Runnable next() {
        return this.source.next();
    }

    public boolean hasNext() {
        return this.source.hasNext();
    }

    public void remove() {
        this.source.remove();
    }
}
