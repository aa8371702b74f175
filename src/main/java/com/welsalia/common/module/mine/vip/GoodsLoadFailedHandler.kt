package com.welsalia.common.module.mine.vip

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * The goods could not be loaded: the page reports it and closes.
 */
class GoodsLoadFailedHandler(private val viewModel: AhzyVipViewModel) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        AppLogger.log("load goods error: $error")
        viewModel.onDiscountChanged?.invoke(false)
    }
}
