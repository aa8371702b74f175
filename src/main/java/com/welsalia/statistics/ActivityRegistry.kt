package com.welsalia.statistics

import android.app.Activity

object ActivityRegistry {
    /**
     * Iterated in creation order; adding the same Activity twice keeps a single entry.
     */
    val activities = LinkedHashSet<Activity>()
}
