/*
 * Callback with an enabled switch and a per-throwable, per-thread boolean decision.
 */
package app.monitor;

public interface CrashFilter {

    boolean isEnabled();

    boolean filterCrash(Throwable t, Thread thread);
}
