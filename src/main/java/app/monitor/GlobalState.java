package app.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

import app.core.AppLogger;
import app.core.EventTracker;

public final class GlobalState {
    public final static ListenerRegistry instance = new ListenerRegistry();

    @SuppressLint("StaticFieldLeak")
    public static AppLogger tracker = null;

    public static Context appContext = null;

    public static volatile EventTracker monitor = null;

    public static long initTime = 0;

    /**
     * Created once on first call from appContext, so set appContext first; a later change is not
     * picked up.
     */
    public static EventTracker getMonitor() {
        if (monitor == null) {
            synchronized (GlobalState.class) {
                if (monitor == null) {
                    monitor = new EventTracker(appContext);
                }
            }
        }
        return monitor;
    }
}
