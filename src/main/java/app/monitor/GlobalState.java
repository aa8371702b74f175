/*
 * Static shared state for the monitor: a listener registry, the APM and application contexts, an
 * init time and lazily built preferences.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.ApmContext;
import app.core.MonitorPreferences;

public final class GlobalState {
    public final static ListenerRegistry listenerRegistry = new ListenerRegistry();

    @SuppressLint("StaticFieldLeak")
    public static ApmContext apmContext = null;

    public static Context appContext = null;

    public static volatile MonitorPreferences preferences = null;

    public static long initTime = 0;

    /**
     * Double-checked creation; appContext must be set before the first call, since it builds the
     * preferences only once.
     */
    public static MonitorPreferences getPreferences() {
        if (preferences == null) {
            synchronized (GlobalState.class) {
                if (preferences == null) {
                    preferences = new MonitorPreferences(appContext);
                }
            }
        }
        return preferences;
    }
}
