/*
 * ThreadPoolExecutor whose shutdown and shutdownNow do nothing, so the pool keeps running for
 * every caller that holds it. Both constructors fix keep-alive at 30 in the caller's unit. The
 * first constructor uses a shared AbortPolicy, so a rejected task throws
 * RejectedExecutionException; the second takes its rejection handler from ThreadPools.
 */
package app.util.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NonStoppableExecutor extends ThreadPoolExecutor {
	public static final AbortPolicy defaultRejectionHandler = new AbortPolicy();

	public NonStoppableExecutor(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, 30, unit, workQueue, threadFactory, defaultRejectionHandler);
	}

	// Shared pool: shutdown requests are ignored.
	@Override
	public final void shutdown() {
	}

	@Override
	public final List<Runnable> shutdownNow() {
		// Returns an empty list because no queued tasks are drained or cancelled.
		return new ArrayList();
	}

	public NonStoppableExecutor(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue<Runnable> workQueue, ThreadPools.PoolThreadFactory threadFactory,
			ThreadPools.RejectionHandler rejectionHandler) {
		super(corePoolSize, maximumPoolSize, 30, unit, workQueue, threadFactory, rejectionHandler);
	}
}
