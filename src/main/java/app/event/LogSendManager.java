/*
 * Uses the same background looper-and-tick setup as AsyncEventManager, but the constructor posts
 * the tick at once, so registered TimeListeners are called with the wall-clock time about every 30
 * seconds from startup.
 */
package app.event;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 日志管理器
 */
public final class LogSendManager {
    public final DelayedHandler handler;

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                for (TimeListener tickable : listeners) {
                    tickable.onTimeEvent(System.currentTimeMillis());
                }

                final long tick = 30 * 1000;

                handler.postMessage(Message.obtain(handler.handler, this), tick);
            } catch (OutOfMemoryError ignored) {
            }
        }
    };

    public final CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();

    public LogSendManager() {
        handler = new DelayedHandler("LogSendManager-Thread");
        handler.thread.start();
        // If the looper is not ready yet, handler.handler is still null and this message waits in
        // the pending queue until drained.
        handler.postMessage(Message.obtain(handler.handler, tickRunnable), 0L);
    }

    public final static class InstanceHolder {
        public static final LogSendManager instance = new LogSendManager();
    }
}
