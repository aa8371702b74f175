package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the monitor's own preferences (device id and the like).
 */
public final class MonitorPreferences {
    public final SharedPreferences preferences;

    public MonitorPreferences(Context context) {
        preferences = context.getSharedPreferences("monitor_config", Context.MODE_PRIVATE);
    }
}
