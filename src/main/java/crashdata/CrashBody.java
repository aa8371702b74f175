/*
 * Builds a JSON body by chaining put. A value JSONObject rejects, such as NaN, is dropped silently
 * and the chain goes on.
 */
package crashdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash report body kept as JSON.
 */
public final class CrashBody {
    public final JSONObject json = new JSONObject();

    public CrashBody put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
