// Replacement for AndroidAutoSize's ExternalAdaptManager: the activities left out of density
// adaptation, and design sizes for activities the app does not own.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps two lookups keyed by each class's canonical name, under one lock: classes left out of
 * adaptation, and design sizes per class.
 */
public class ExternalAdaptManager {
    private final Set<String> cancelAdaptList = new HashSet<>();
    private final Map<String, ExternalAdaptInfo> externalAdaptInfos = new HashMap<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return cancelAdaptList.contains(targetClass.getCanonicalName());
    }

    public synchronized ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass, ExternalAdaptInfo info) {
        externalAdaptInfos.put(targetClass.getCanonicalName(), info);
        return this;
    }

    public synchronized ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return externalAdaptInfos.get(targetClass.getCanonicalName());
    }
}
