/*
 * Contract for supplying app identity, version, channel, shared parameters, counters, extras and
 * tags to the monitor.
 */
package app.monitor;

import java.util.List;
import java.util.Map;

public interface AppInfoProvider {
    String getAid();

    String getVersionName();

    String getChannel();

    Map<String, Object> getCommonParams();

    Map<String, Integer> getCounters();

    Map<String, Object> getExtras();

    List<String> getTags();
}
