package app.process;

import android.app.Application;

public final class ProcessInfo {
    /**
     * Name of the current process, e.g. the package name for the main process.
     */
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
