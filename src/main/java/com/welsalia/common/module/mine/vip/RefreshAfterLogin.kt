package com.welsalia.common.module.mine.vip

import com.njjlg.free.module.mine.VestBuyVipActivity
import com.welsalia.common.AhzyCommonManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * After the login: reads the signed-in user again; a user who is VIP now leaves the page with a
 * result.
 */
class RefreshAfterLogin(private val activity: VestBuyVipActivity) : () -> Unit {
    override fun invoke() {
        MainScope().launch {
            runCatching { AhzyCommonManager.refreshLoginState() }
            if (AhzyCommonManager.isUserActive(activity.requireContext())) {
                activity.finishWithResult()
            }
        }
    }
}
