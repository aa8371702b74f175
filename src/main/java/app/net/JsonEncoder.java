package app.net;

import java.util.Map;

import org.json.JSONObject;

public final class JsonEncoder {
    /**
     * Nested maps and collections become JSON objects and arrays.
     */
    public static JSONObject encode(Map map) {
        return new JSONObject(map);
    }
}
