package com.welsalia.statistics

import android.app.Activity
import java.util.Collections

object ActivityRegistry {
    /**
     * Iterated in creation order; adding the same Activity twice keeps a single entry. Synchronized,
     * as a crash on another thread reads it while the main thread adds and removes.
     */
    val activities: MutableSet<Activity> = Collections.synchronizedSet(LinkedHashSet<Activity>())
}
