package com.android.support;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerTask implements Runnable {
    public String taskName;
    public Runnable task;
    public Thread worker;
    public final ReentrantLock lock;
    public final BaseExecutor executor;
    public volatile long completed;
    public int counter;

    public WorkerTask(Runnable firstTask, BaseExecutor executor) {
        this.executor = executor;
        this.lock = new ReentrantLock();
        this.task = firstTask;
        if (firstTask != null) {
            this.taskName = firstTask.toString();
        }
        this.counter = 0;
    }

    private void runTask(Runnable task) {
        final ReentrantLock mainLock = this.lock;
        mainLock.lock();

        BaseExecutor executor = this.executor;
        try {
            int s = executor.state;
            if (s < 2 && Thread.interrupted() && executor.state >= 2) {
                worker.interrupt();
            }

            taskName = task.toString();
            StringBuilder sb = new StringBuilder();

            // xxxxGroup(xxxxxy)<n>
            String workerName = worker.getName();
            sb.append(workerName.substring(0, workerName.indexOf("(")));
            if (taskName != null && !"".equalsIgnoreCase(taskName)) {
                sb.append("(");
                sb.append(taskName);
                sb.append(")");
                sb.append("<");
                sb.append(counter);
                sb.append(">");
            }

            worker.setName(sb.toString());
            task.run();

            ++this.completed;
        } finally {
            mainLock.unlock();

            String currentName = worker.getName();
            currentName = currentName.substring(0, currentName.indexOf("("));
            worker.setName(currentName + "()<0>");
        }
    }

    public final void interruptWorker() {
        ReentrantLock mainLock = this.lock;
        if (mainLock.tryLock()) {
            try {
                final Thread worker = this.worker;
                if (worker != Thread.currentThread()) {
                    worker.interrupt();
                }
            } finally {
                mainLock.unlock();
            }
        }
    }

    @Override
    public void run() {
        BaseExecutor executor = this.executor;
        try {
            Runnable task = this.task;
            this.task = null;

            while (task != null || (task = executor.nextTask()) != null) {
                runTask(task);
                ++this.counter;
                if (this.counter > 999) {
                    this.counter = 0;
                }
                task = null;
            }
        } finally {
            executor.workerFinished(this);
        }
    }

    @Override
    public String toString() {
        String value = this.taskName;
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }
}
