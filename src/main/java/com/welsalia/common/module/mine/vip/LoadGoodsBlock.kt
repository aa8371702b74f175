/*
 * Requests the VIP goods list from the AhzyApi that Koin supplies. It passes the app's channel and
 * the Base64 form of the device id, then wraps each returned item in a GoodInfoWrap. A null answer
 * stays null through the safe-call map.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.base.util.DeviceIdUtils
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ErrorLogUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Loads the VIP goods of this channel from the server.
 */
class LoadGoodsBlock(private val viewModel: AhzyVipViewModel) : suspend (CoroutineScope) -> List<GoodInfoWrap>? {
    override suspend fun invoke(scope: CoroutineScope): List<GoodInfoWrap>? {
        val app = viewModel.app
        return KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            .getGoodList("VIP", AhzyCommonManager.getUmengChannel(app), ErrorLogUtils.encodeBase64(DeviceIdUtils.getDeviceId(app)))
            ?.map { GoodInfoWrap(it) }
    }
}
