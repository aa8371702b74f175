package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the monitor's own preferences (device id and the like).
 */
public final class EventTracker {
    public final SharedPreferences preferences;

    public EventTracker(Context context) {
        preferences = context.getSharedPreferences("monitor_config", Context.MODE_PRIVATE);
    }
}
