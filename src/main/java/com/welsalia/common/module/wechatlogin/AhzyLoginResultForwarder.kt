package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

internal class AhzyLoginResultForwarder(
    private val activity: AhzyLoginActivity<*>,
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(b: Boolean, user: User?, int: Int?, msg: String?) {
        // A null loginCallback on the view model drops the result.
        activity.getViewModel().loginCallback?.invoke(b, user, int, msg)
    }
}
