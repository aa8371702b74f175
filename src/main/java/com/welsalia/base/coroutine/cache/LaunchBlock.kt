package com.welsalia.base.coroutine.cache

/**
 * 请求结果的缓存策略，交给 CoroutineTask.setCache
 */
sealed interface LaunchBlock {

    enum class CacheMode : LaunchBlock {
        INTERCEPTION
    }

    object Cache : LaunchBlock
}
