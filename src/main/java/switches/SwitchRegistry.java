/*
 * Holds one SwitchConfig per SDK key in a process-wide ConcurrentHashMap, so any thread may read
 * or replace entries.
 */
package switches;

import java.util.concurrent.ConcurrentHashMap;

public final class SwitchRegistry {
    /**
     * Switches by SDK key.
     */
    public static final ConcurrentHashMap<String, SwitchConfig> configs = new ConcurrentHashMap<>();
}
