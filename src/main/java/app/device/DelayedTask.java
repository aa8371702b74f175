/*
 * Base for Runnables that reschedule themselves on a Handler, with a fixed 0 ms initial delay and
 * a 15000 ms repeat delay.
 */
package app.device;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    public final Handler handler;
    public final long initialDelay;
    public final long delay;

    public DelayedTask(Handler handler) {
        this.handler = handler;
        this.initialDelay = 0L;
        this.delay = 15000L;
    }
}
