/*
 * Forwards the success flag, user, code and message of a login result to the view model's
 * loginCallback, if one is set.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

internal class AhzyLoginResultForwarderAlt(
    private val activity: AhzyLoginActivity<*>,
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, user: User?, code: Int?, msg: String?) {
        activity.getViewModel().loginCallback?.invoke(success, user, code, msg)
    }
}
