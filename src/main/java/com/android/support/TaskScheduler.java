package com.android.support;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
   public final DelayedThreadPool executor;
   public static final TaskScheduler instance;


   static {
      instance = new TaskScheduler();

   }

   private TaskScheduler() {
      this.executor = new DelayedThreadPool(12, new NamedThreadFactory(this));

   }

   public static TaskScheduler getInstance() {
      return instance;
   }

   public void cancelTask(ScheduledFuture<?> future, boolean mayInterrupt) {
      try {
         future.cancel(mayInterrupt);
      } catch (RejectedExecutionException e) {
      }

   }

   public ScheduledFuture<?> scheduleTask(String poolName, Runnable task, long delayMillis) {
      try {
         if(poolName.equals("EventPool")) {
            return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
         }
      } catch (RejectedExecutionException e) {
      }

      return null;
   }
}
