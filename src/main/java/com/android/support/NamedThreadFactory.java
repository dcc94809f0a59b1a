package com.android.support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int priority;
    public final String namePrefix;
    public final AtomicInteger counter;
    public final ThreadGroup group;

    public NamedThreadFactory(TaskScheduler scheduler) { this(scheduler, "EventPool", 5);
    }

    private NamedThreadFactory(TaskScheduler pool, String name, int priority) {
        this.priority = priority;
        this.namePrefix = name;
        this.counter = new AtomicInteger(1);
        this.group = new ThreadGroup(name);
    }

    public ThreadGroup getThreadGroup() {
        return this.group;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(this.group, r);
        StringBuilder sb = new StringBuilder();
        sb.append(this.namePrefix);
        sb.append("-");
        sb.append(this.counter.getAndIncrement());
        String name;
        if (r.toString() == null || "".equalsIgnoreCase(r.toString())) {
            name = sb.append("()").toString();
        } else {
            name = sb.append("(").append(r.toString()).append(")").toString();
        }
        thread.setName(name);
        thread.setPriority(this.priority);
        return thread;
    }
}
