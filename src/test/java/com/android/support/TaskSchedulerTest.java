/*
 * Checks TaskScheduler's shared instance: a task for the EventPool runs after its delay on a
 * thread whose name starts with the pool name, and an unknown pool name gives null instead of a
 * future. It also checks that tasks run by delay rather than by submission order, that a cancelled
 * task never runs and that a task that throws does not stop later ones.
 */
package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskSchedulerTest {
    private final TaskScheduler scheduler = TaskScheduler.getInstance();

    @Test
    public void taskRunsAfterItsDelayOnAnEventPoolThread() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // A one-element array lets the lambda hand the thread name back to the test.
        String[] thread = new String[1];
        long start = System.nanoTime();
        scheduler.scheduleTask("EventPool", () -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        }, 200);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // nanoTime is monotonic, so the 200 ms lower bound cannot be thrown off by clock changes.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(200));
        assertTrue(thread[0], thread[0].startsWith("EventPool"));
        assertNull(scheduler.scheduleTask("OtherPool", () -> { }, 0));
    }

    @Test
    public void delayOrderCancellationAndThrowingTasks() throws Exception {
        // Pool threads add to this while the test reads it, hence a copy-on-write list.
        List<String> order = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        ScheduledFuture<?> cancelled = scheduler.scheduleTask("EventPool", () -> order.add("x"), 100);
        scheduler.scheduleTask("EventPool", () -> {
            order.add("c");
            done.countDown();
        }, 300);
        // Submitted after c but due first. Its exception must not keep b and c from running.
        scheduler.scheduleTask("EventPool", () -> {
            order.add("a");
            throw new IllegalStateException("boom");
        }, 50);
        scheduler.scheduleTask("EventPool", () -> order.add("b"), 200);
        // Cancelled well before its 100 ms delay is up, so "x" must never appear.
        scheduler.cancelTask(cancelled, false);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Submission order was c, a, b; the expected run order a, b, c follows the delays of 50,
        // 200 and 300 ms.
        assertEquals(List.of("a", "b", "c"), order);
    }
}
