/*
 * A BlockingQueue of Runnable backed by a DelayQueue of RunnableScheduledFuture. Every insert
 * casts the Runnable to RunnableScheduledFuture, so any other Runnable throws ClassCastException.
 * Retrieval follows the DelayQueue: a task is handed out only once its delay has run out, soonest
 * first. The public insert methods delegate to offerTask, offerTaskTimed, addTask and putTask.
 */
package com.android.support;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskQueue extends AbstractCollection<Runnable> implements BlockingQueue<Runnable> {
    /**
     * Holds every task; public so that RunnableIterator can walk it directly.
     */
    public final DelayQueue<RunnableScheduledFuture<?>> queue = new DelayQueue<>();

    private ScheduledTaskQueue() {
    }

    // The capacity is ignored; the underlying delay queue is unbounded.
    public ScheduledTaskQueue(int capacity) {
        this();
    }

    public boolean offer(Runnable e) {
        return this.offerTask(e);
    }

    public Runnable poll() {
        // Returns null when no task's delay has run out yet, even if the queue holds tasks.
        return (Runnable)this.queue.poll();
    }

    public Runnable take() throws InterruptedException {
        // Blocks until the head task's delay has run out.
        return (Runnable)this.queue.take();
    }

    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        return (Runnable)this.queue.poll(timeout, unit);
    }

    /**
     * Returns the head even if its delay has not run out, so it can differ from what poll returns.
     */
    public Runnable peek() {
        return (Runnable)this.queue.peek();
    }

    public int size() {
        return this.queue.size();
    }

    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    public void clear() {
        this.queue.clear();
    }

    public Object[] toArray() {
        return this.queue.toArray();
    }

    public <T> T[] toArray(T[] a) {
        return this.queue.toArray(a);
    }

    public Iterator<Runnable> iterator() {
        return new RunnableIterator(this);
    }

    public Runnable element() {
        // Throws NoSuchElementException when empty; like peek, it ignores whether the delay has
        // run out.
        return (Runnable)this.queue.element();
    }

    public boolean add(Runnable e) {
        return this.addTask(e);
    }

    public boolean offer(Runnable e, long timeout, TimeUnit unit) {
        return this.offerTaskTimed(e, timeout, unit);
    }

    public void put(Runnable e) {
        this.putTask(e);
    }

    public int remainingCapacity() {
        // The DelayQueue is unbounded, so this is always Integer.MAX_VALUE.
        return this.queue.remainingCapacity();
    }

    public Runnable remove() {
        return (Runnable)this.queue.remove();
    }

    public int drainTo(Collection<? super Runnable> c) {
        return this.queue.drainTo(c);
    }

    public int drainTo(Collection<? super Runnable> c, int maxElements) {
        return this.queue.drainTo(c, maxElements);
    }

    public boolean remove(Object o) {
        return this.queue.remove(o);
    }

    public boolean contains(Object o) {
        return this.queue.contains(o);
    }

    public boolean offerTask(Runnable e) {
        return this.queue.offer((RunnableScheduledFuture<?>)e);
    }

    public boolean offerTaskTimed(Runnable e, long timeout, TimeUnit unit) {
        // The DelayQueue never blocks on insert, so the timeout has no effect.
        return this.queue.offer((RunnableScheduledFuture<?>)e, timeout, unit);
    }

    public boolean addTask(Runnable e) {
        return this.queue.add((RunnableScheduledFuture<?>)e);
    }

    public void putTask(Runnable e) {
        // Never blocks, because the DelayQueue has no capacity limit.
        this.queue.put((RunnableScheduledFuture<?>)e);
    }
}
