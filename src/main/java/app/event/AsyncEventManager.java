/*
 * Runs work on its own background looper thread through a DelayedHandler started in the
 * constructor, and offers a tick that notifies every registered TimeListener with the wall-clock
 * time and then reschedules itself. Work handed to post runs on that thread with no delay, and the
 * single shared instance is created lazily through InstanceHolder.
 */
package app.event;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 后台事件管理器
 */
public final class AsyncEventManager {
    public final DelayedHandler handler;

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                for (TimeListener tickable : listeners) {
                    tickable.onTimeEvent(System.currentTimeMillis());
                }

                final long tick = 30000;

                // Reposts itself 30000 ms later; an OutOfMemoryError from a listener skips this
                // step, which ends the chain of ticks.
                handler.postMessage(Message.obtain(handler.handler, this), tick);
            } catch (OutOfMemoryError ignored) {
            }
        }
    };

    public final CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();

    public AsyncEventManager() {
        handler = new DelayedHandler("AsyncEventManager-Thread");
        handler.thread.start();
    }

    public final void post(final Runnable runnable){

        handler.postMessage(Message.obtain(handler.handler, runnable), 0L);
    }

    public final static class InstanceHolder {
        public static final AsyncEventManager instance = new AsyncEventManager();
    }
}
