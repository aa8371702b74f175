package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

internal class AhzyLoginResultForwarderAlt(
    private val activity: AhzyLoginActivity<*>,
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(b: Boolean, user: User?, int: Int?, msg: String?) {
        // Forwards the same way; with no loginCallback set, nothing happens.
        activity.getViewModel().loginCallback?.invoke(b, user, int, msg)
    }
}
