/*
 * Posts Messages to a Handler on a dedicated HandlerThread, even before that thread's Looper
 * exists. Until the Handler is created, postMessage stores each message in pendingQueue with its
 * absolute uptime target. Once the Looper is prepared, the Handler is assigned under handlerLock
 * and a QueueDrainer is posted to resend everything queued, frontQueue first. Because the lock
 * makes the check in postMessage atomic with that assignment, nothing lands in pendingQueue after
 * the drainer is scheduled.
 */
package app.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 在独立线程上发送消息；Handler 创建前的消息先暂存，创建后再补发
 */
public final class DelayedHandler {

    /**
     * A null runnable matches null entries or entries whose message has no callback; otherwise it
     * matches entries whose message callback equals r.
     */
    public static final Matcher<PendingMessage, Runnable> removeMatcher = new Matcher<PendingMessage, Runnable>() {
        @Override
        public boolean matches(final PendingMessage m, final Runnable r) {
            if (r == null) {
                return m == null || m.message == null || m.message.getCallback() == null;

            } else {
                return m != null && m.message != null && r.equals(m.message.getCallback());
            }

        }
    };

    public static final Matcher<Message, Runnable> messageMatcher = new Matcher<Message, Runnable>() {
        @Override
        public boolean matches(final Message j, final Runnable k) {
            if (k == null) {
                return j == null || j.getCallback() == null;
            }

            return j != null && k.equals(j.getCallback());
        }
    };

    /**
     * 独立延迟发送队列
     */
    public final ConcurrentLinkedQueue<PendingMessage> pendingQueue = new ConcurrentLinkedQueue<>();

    /**
     * 队首发送队列
     */
    public final ConcurrentLinkedQueue<Message> frontQueue = new ConcurrentLinkedQueue<>();

    public final LooperThread thread;

    /**
     * Stays null until the looper thread is prepared; volatile so posting threads see the
     * assignment without taking the lock.
     */
    public volatile Handler handler;

    public final Object handlerLock = new Object();

    public DelayedHandler(final String s) {
        thread = new LooperThread(s);
    }

    public final class LooperThread extends HandlerThread {

        public LooperThread(String name) {
            super(name);
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();

            synchronized (handlerLock) {
                // A Handler built with no argument binds to this thread's Looper, which was
                // prepared just before this callback.
                handler = new Handler();
            }

            // Runs once the loop below starts, replaying the messages posted before the Handler
            // existed.
            handler.post(new QueueDrainer());

            // Restarts the loop after any Throwable, so one failing message does not end the
            // thread.
            for (; ; ) {
                try {
                    Looper.loop();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final boolean postMessage(final Message message, final long delayMillis) {
        // Negative delays clamp to 0; for example, delayMillis of -5 at uptime 1000 gives at =
        // 1000.
        final long delay = delayMillis < 0 ? 0 : delayMillis;
        // 当前开机时间：不含深度睡眠
        final long uptimeMillis = SystemClock.uptimeMillis();

        final long at = uptimeMillis + delay;

        // Double-checked: the second check under handlerLock covers a Handler created between the
        // first check and taking the lock.
        if (handler == null) {
            synchronized (handlerLock) {
                if (handler != null) {
                    return handler.sendMessageAtTime(message, at);
                }
                // Returns true although the message is only queued; it is sent later at its
                // original uptime target.
                pendingQueue.add(new PendingMessage(message, at));

                return true;
            }
        }

        return handler.sendMessageAtTime(message, at);
    }

    /**
     * 移除
     */
    public final void removeCallbacks(final Runnable r) {
        // Skips both scans when neither early queue holds anything.
        if (!pendingQueue.isEmpty() || !frontQueue.isEmpty()) {
            final ConcurrentLinkedQueue<PendingMessage> queue = pendingQueue;
            final ConcurrentLinkedQueue<Message> frontQueue = this.frontQueue;

            final Iterator<PendingMessage> pendingIterator = queue.iterator();
            while (pendingIterator.hasNext()) {
                if (removeMatcher.matches(pendingIterator.next(), r)) {
                    pendingIterator.remove();
                }
            }

            final Iterator<Message> frontIterator = frontQueue.iterator();
            while (frontIterator.hasNext()) {
                if (messageMatcher.matches(frontIterator.next(), r)) {
                    frontIterator.remove();
                }
            }
        }

        if (handler != null) {
            // Also removes matching messages already handed to the Handler.
            handler.removeCallbacks(r);
        }
    }

    public static final class PendingMessage {
        public final Message message;
        public final long time;

        public PendingMessage(final Message message, final long time) {
            this.message = message;
            this.time = time;
        }
    }

    /**
     * 判断队列元素是否对应指定回调
     */
    public interface Matcher<T, R> {
        boolean matches(T item, R r);
    }

    /**
     * 执行队列
     */
    public final class QueueDrainer implements Runnable {

        @Override
        public final void run() {
            // Runs on the looper thread after handler has been assigned; frontQueue entries go to
            // the head of the message queue before any pending ones are resent.
            while (!frontQueue.isEmpty()) {

                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(frontQueue.poll());
                }
            }

            while (!pendingQueue.isEmpty()) {
                final PendingMessage poll = pendingQueue.poll();

                if (handler != null) {
                    // A stored time that has already passed makes the message due immediately.
                    handler.sendMessageAtTime(poll.message, poll.time);
                }
            }
        }
    }
}
