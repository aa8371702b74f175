/*
 * Checks the device id from GlobalState every 15000 ms on the handler while it is empty or "0".
 * Once a real id is seen, it is written to shared preferences under "device_id" and the task stops
 * reposting itself.
 */
package app.device;

import android.os.Handler;
import android.text.TextUtils;

import app.monitor.GlobalState;

// Polls until a usable device id is available, then stores it
public final class DeviceIdTask extends DelayedTask {
    public DeviceIdTask(Handler handler) {
        super(handler);
    }

    @Override
    public final void run() {
        String deviceId = GlobalState.apmContext.idProvider.getDeviceId();
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            // The immediate post is taken only for a zero or negative delay, which DelayedTask
            // never sets.
            if (delay > 0) {
                handler.postDelayed(this, delay);
            } else {
                handler.post(this);
            }
        } else {
            // apply() writes the preference asynchronously, and because the task is not reposted
            // here, polling ends.
            GlobalState.getPreferences().preferences.edit().putString("device_id", deviceId).apply();
            "[DeviceIdTask] did is ".concat(String.valueOf(deviceId));
        }
    }
}
