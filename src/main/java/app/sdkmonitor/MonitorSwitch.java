/*
 * Global gate LogSender checks before each send. The default checker returns false, so sending
 * stays off until another Checker is assigned to checker.
 */
package app.sdkmonitor;

import android.content.Context;

public final class MonitorSwitch {
    public static Checker checker = new DefaultChecker();
    public static boolean enabled = false;

    public interface Checker {
        boolean check(Context context);
    }

    public static final class DefaultChecker implements Checker {
        @Override
        public final boolean check(Context context) {
            return false;
        }
    }
}
