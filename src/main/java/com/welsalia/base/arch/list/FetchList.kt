/*
 * Suspends on the loader's load and returns its nullable list unchanged.
 */
package com.welsalia.base.arch.list

suspend fun fetchList(
    model: ListLoader<Any>,
): List<Any>? {
    return model.load()
}
