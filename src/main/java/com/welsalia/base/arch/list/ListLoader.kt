/*
 * Suspending source of one list load; a null result is permitted.
 */
package com.welsalia.base.arch.list

interface ListLoader<out T> {

    suspend fun load(): List<T>?
}
