package app.holder;

import android.content.Context;

/**
 * Collects app events into the event database; started is set once an EventListener is attached.
 */
public final class EventCollector {
    public final Context context;
    public boolean started;

    public EventCollector(Context context) {
        this.context = context.getApplicationContext();
    }
}
