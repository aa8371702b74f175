/*
 * Holds the registry of SdkMonitor instances keyed by type, plus the pending record queue and stop
 * flag. Its constructor creates and starts one LogSender that shares all three.
 */
package app.sdkmonitor;

import android.content.Context;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MonitorManager {
    public static MonitorManager instance;
    /**
     * Raw map whose keys are type strings and whose values are cast to SdkMonitor by LogSender.
     */
    public final ConcurrentHashMap monitors;
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final LinkedList<MonitorRecord> pending = new LinkedList<>();
    public final LogSender sender;

    public MonitorManager(Context context) {
        // Only the application context is passed to the long-lived sender thread.
        context = context.getApplicationContext();
        this.monitors = new ConcurrentHashMap();
        this.sender = new LogSender(context, this, this.pending, this.stopped);
        this.sender.start();
    }
}
