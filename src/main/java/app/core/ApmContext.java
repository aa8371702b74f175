package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.monitor.AppInfoProvider;

/**
 * APM context: the app context, the device-id source and the app identity the session report
 * carries.
 */
public final class ApmContext {
    public final Context context;
    public final IdProvider idProvider;
    public final AppInfoProvider appInfo;

    public ApmContext(Context context, IdProvider idProvider, AppInfoProvider appInfo) {
        this.context = context;
        this.idProvider = idProvider;
        this.appInfo = appInfo;
    }

    /**
     * Common parameters plus aid, version, channel and device id.
     */
    public Map getSessionParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> common = appInfo.getCommonParams();
        if (common != null) {
            params.putAll(common);
        }
        params.put("aid", appInfo.getAid());
        params.put("app_version", appInfo.getVersionName());
        params.put("channel", appInfo.getChannel());
        params.put("device_id", idProvider.getDeviceId());
        return params;
    }

    /**
     * Gives the device id; empty or "0" while it is not known yet.
     */
    public interface IdProvider {
        String getDeviceId();
    }
}
