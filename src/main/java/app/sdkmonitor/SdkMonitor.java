/*
 * Base for a reporting monitor. The constructor stores the sender config and listener and sets
 * type to sender.sdkKey followed by "sdk_monitor". It creates the shared MonitorManager on first
 * use and registers the monitor under type unless the manager is stopped. LogSender looks monitors
 * up by type, calls send for delivery, and keeps lastKey and lastReportTime on them between sends.
 */
package app.sdkmonitor;

import android.content.Context;
import android.text.TextUtils;

import monitorconfig.MonitorConfig;

public abstract class SdkMonitor {
    public final Callback config;
    public final Listener listener;
    public final MonitorManager manager;
    public final String type;
    public String lastKey;
    public long lastReportTime;

    public SdkMonitor(Context context, MonitorConfig.ReportSender sender, MonitorConfig.ReportListener listener) {
        this.config = sender;
        this.listener = listener;
        this.type = sender.sdkKey + "sdk_monitor";
        if (TextUtils.isEmpty(this.type)) {
            throw new IllegalArgumentException("type is empty.");
        }
        if (MonitorManager.instance == null) {
            synchronized (MonitorManager.class) {
                if (MonitorManager.instance == null) {
                    MonitorManager.instance = new MonitorManager(context);
                }
            }
        }
        this.manager = MonitorManager.instance;
        if (!this.manager.stopped.get()) {
            // A second monitor with the same type replaces the first in the registry.
            this.manager.monitors.put(this.type, this);
        }
    }

    /**
     * LogSender passes the chosen URL as key and counts true as delivered.
     */
    public abstract boolean send(String key, byte[] data);

    public static abstract class BaseSender implements Callback {
    }

    public interface Callback {
    }

    public interface Listener {
    }
}
