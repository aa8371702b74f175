/*
 * Records the activity's class name and the current time through DatabaseHolder each time an
 * activity resumes, and ignores every other lifecycle callback. Registration happens in the
 * constructor, so creating the listener is enough to start recording.
 */
package app.holder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.database.DatabaseHolder;
import app.model.EventRecord;

/**
 * Registers itself for the application's activity callbacks and saves one event record per shown
 * activity.
 */
public final class EventListener implements Application.ActivityLifecycleCallbacks {
    public final EventCollector collector;

    public EventListener(EventCollector collector) {
        this.collector = collector;
        // Only an Application can take lifecycle callbacks. EventCollector keeps the application
        // context, so this check normally passes. Otherwise nothing is registered and no records
        // are saved.
        if (collector.context instanceof Application) {
            ((Application) collector.context).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume is recorded rather than a creation, so returning to an activity adds another
        // row for the same class.
        EventRecord record = new EventRecord();
        record.name = activity.getClass().getName();
        // Wall-clock milliseconds since the epoch.
        record.timestamp = System.currentTimeMillis();
        DatabaseHolder.getInstance().saveRecord(record);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
