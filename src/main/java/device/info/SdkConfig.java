/*
 * Collectors log errors to Android's error log; a null tag becomes "device.info", and any other
 * tag is turned into text.
 */
package device.info;

import android.util.Log;

/**
 * Settings shared by the device-info collectors.
 */
public final class SdkConfig {
    public final Logger logger = new Logger();

    public static final class Logger {
        public void error(Object tag, String message, Throwable throwable) {
            Log.e(tag == null ? "device.info" : String.valueOf(tag), message, throwable);
        }
    }
}
