/*
 * Clears the model's loading flag while holding the receiver scope's monitor.
 */
package com.welsalia.base.arch.list

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.loadEnd(model: BaseListViewModel<Any>) {
    synchronized(this) {
        model.loading = false
    }
}
