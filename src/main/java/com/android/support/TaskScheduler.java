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
         ;
      }

   }

   public ScheduledFuture<?> scheduleTask(String poolName, Runnable task, long delayMillis) {
      try {
         DelayedThreadPool pool = this.executor;
         if(poolName.equals("EventPool")) {
            ScheduledFuture<?> future = pool.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
            return future;
         }
      } catch (RejectedExecutionException e) {
         ;
      }

      return null;
   }
}
