package com.welsalia.common.module.mine.vip

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the loaded agreement link to the page.
 */
class AgreementSuccessHandler(private val callback: (String?) -> Unit) : suspend (CoroutineScope, String?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, url: String?) {
        callback(url)
    }
}
