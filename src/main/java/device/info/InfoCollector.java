package device.info;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One piece of device information that a collector adds to the header JSON.
 */
public abstract class InfoCollector {
    public final boolean required;
    public final boolean sensitive;

    public InfoCollector(boolean required, boolean sensitive) {
        this.required = required;
        this.sensitive = sensitive;
    }

    public abstract String getName();

    /**
     * Writes this collector's values into out; returns whether collection is done.
     */
    public abstract boolean addSigHash(JSONObject out) throws JSONException;
}
