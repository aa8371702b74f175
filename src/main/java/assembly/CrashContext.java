package assembly;

import android.content.Context;

import com.bytedance.dq.d.ox;

import java.util.Iterator;

import crashdata.CrashBody;

/**
 * Builds a full crash item from a crash type and its own fields; set assembly once at start.
 */
public final class CrashContext {
    public static volatile CrashContext assembly;

    public final Context context;

    public CrashContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public CrashBody assemble(ox type, CrashBody config) {
        CrashBody item = new CrashBody();
        item.put("crash_type", type.name());
        item.put("timestamp", System.currentTimeMillis());
        item.put("package", context.getPackageName());
        Iterator<String> keys = config.json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            item.put(key, config.json.opt(key));
        }
        return item;
    }
}
