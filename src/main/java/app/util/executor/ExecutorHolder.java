/*
 * Keeps a static reference to ThreadPools.defaultExecutor, assigned once when the class
 * initialises.
 */
package app.util.executor;

import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder implements Runnable {
   public static final NonStoppableExecutor executor;

   static {
      executor = ThreadPools.defaultExecutor;
      new AtomicInteger();
   }

   @Override
   public void run() {
   }
}
