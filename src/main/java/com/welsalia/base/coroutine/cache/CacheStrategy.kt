/*
 * Sealed, so a when over a strategy needs just INTERCEPTION and Cache.
 */
package com.welsalia.base.coroutine.cache

/**
 * 请求结果的缓存策略，交给 CoroutineTask.setCache
 */
sealed interface CacheStrategy {

    enum class CacheMode : CacheStrategy {
        INTERCEPTION
    }

    object Cache : CacheStrategy
}
