/*
 * Checks three things about TaskRegistry: it runs jobs by key, cancels them by key through the
 * cancelled flag handed to each job, and removes a key's entry when its job ends. Removing that
 * entry must not drop a newer job under the same key.
 */
package com.anythink.core.common.task

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskRegistryTest {
    /**
     * Counts started down, then polls the flag every 5 ms, so the job ends only once cancel sets
     * it.
     */
    private fun untilCancelled(started: CountDownLatch, ended: CountDownLatch) = TaskRegistry.Job { cancelled ->
        started.countDown()
        while (!cancelled.get()) Thread.sleep(5)
        ended.countDown()
    }

    @Test
    fun cancelsByKeyAndForgetsFinishedTasks() {
        val registry = TaskRegistry()
        val started = CountDownLatch(1)
        val ended = CountDownLatch(1)
        registry.submit("k", untilCancelled(started, ended))
        assertTrue(started.await(5, TimeUnit.SECONDS))
        // An unknown key cancels nothing and returns false.
        assertFalse(registry.cancel("other"))
        assertTrue(registry.cancel("k"))
        assertTrue(ended.await(5, TimeUnit.SECONDS))
        // Gives the registry time to remove the finished task after the job returns.
        Thread.sleep(100)
        assertFalse(registry.hasTasks())
        assertFalse(registry.cancel("k"))
    }

    @Test
    fun finishedTaskLeavesTheNewerTaskOfItsKey() {
        val registry = TaskRegistry()
        val gate = CountDownLatch(1)
        val oldDone = CountDownLatch(1)
        // Blocks until gate opens, so this job is still running when a second job is submitted
        // under k.
        registry.submit("k") { gate.await(); oldDone.countDown() }
        val started = CountDownLatch(1)
        val ended = CountDownLatch(1)
        registry.submit("k", untilCancelled(started, ended))
        gate.countDown()
        assertTrue(oldDone.await(5, TimeUnit.SECONDS))
        Thread.sleep(100)
        // The old job's end must not have removed k, so the newer job is still found and
        // cancelled.
        assertTrue(registry.cancel("k"))
        assertTrue(ended.await(5, TimeUnit.SECONDS))
    }
}
