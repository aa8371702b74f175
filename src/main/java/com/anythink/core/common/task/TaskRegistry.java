/*
 * Runs jobs on the shared executor, indexed by key for cooperative cancellation. submit registers
 * a task and queues it; the finished task unregisters itself, and cancel only raises a flag that
 * the job must poll.
 */
package com.anythink.core.common.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class TaskRegistry {

    private final Map<String, Task> tasks;

    public interface Job {
        /**
         * Gets the flag that cancel sets; returning ends the task.
         */
        void execute(AtomicBoolean cancelled);
    }

    public TaskRegistry() {
        tasks = new ConcurrentHashMap<>();
    }

    private Task createTask(String key, Job callback) {
        return new Task(key, callback) {
            @Override
            public void run() {
                callback.execute(cancelled);
                // Drop the finished task from the registry, unless a newer one took its key
                tasks.remove(key, this);
            }
        };
    }

    public abstract static class Task implements Runnable {

        final String key;
        final Job callback;
        AtomicBoolean cancelled;

        public Task(String key, Job callback) {
            cancelled = new AtomicBoolean();

            this.key = key;
            this.callback = callback;
        }
    }

    public final boolean hasTasks() {
        return !tasks.isEmpty();
    }

    /**
     * Returns false once no task holds the key, e.g. after it finished or was replaced.
     */
    public final boolean cancel(String key) {
        Task task = tasks.get(key);

        if (task != null) {
            task.cancelled.set(true);
            return true;
        }
        return false;
    }

    public final void submit(String key, Job callback) {
        final Task task = createTask(key, callback);
        // An earlier task with this key is dropped from the map but keeps running.
        tasks.put(key, task);
        TaskExecutor.getInstance().execute(task);
    }
}
