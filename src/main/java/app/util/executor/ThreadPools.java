/*
 * Holds the shared background executor together with the thread factory and rejection handler it
 * is built from. PoolThreadFactory numbers the threads of each factory instance and makes them
 * daemons. RejectionHandler runs any task the executor rejects directly on the thread that
 * submitted it.
 */
package app.util.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
    /**
     * Shared pool for background work; it ignores shutdown.
     */
    public static final NonStoppableExecutor defaultExecutor = new NonStoppableExecutor(
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new PoolThreadFactory("default"), new RejectionHandler());

    /**
     * Daemon threads named prefix-pool-N.
     */
    public static final class PoolThreadFactory implements ThreadFactory {
        /**
         * Leading part of every thread name; it is "default" for the shared executor.
         */
        public final String prefix;
        /**
         * Atomic because newThread may be called from several threads at once.
         */
        public final AtomicInteger count = new AtomicInteger();

        public PoolThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // incrementAndGet makes the first number 1, so with prefix "default" the threads are
            // named default-pool-1, default-pool-2 and so on.
            Thread thread = new Thread(runnable, prefix + "-pool-" + count.incrementAndGet());
            // Daemon threads do not keep the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    }

    /**
     * A task the pool cannot take runs on the calling thread.
     */
    public static final class RejectionHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            // Running inline keeps a rejected task from being lost. It blocks the submitter, which
            // may be the main thread, until the task ends.
            runnable.run();
        }
    }
}
