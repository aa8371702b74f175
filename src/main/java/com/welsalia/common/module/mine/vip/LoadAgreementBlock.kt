/*
 * Fetches the member agreement link from the AhzyApi that Koin resolves on each call; the
 * coroutine scope argument is not used.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Loads the member agreement link.
 */
class LoadAgreementBlock : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getMemberAgreement()
}
