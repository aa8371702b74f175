/*
 * Holds raw callback and cache maps, observer and listener lists, and an optional crash filter.
 */
package app.monitor;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final HashMap callbacks = new HashMap();
    public final HashMap cache = new HashMap();

    /**
     * Copy-on-write, so iteration tolerates concurrent changes.
     */
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public CrashFilter crashFilter = null;
}
