/*
 * Passes each login result unchanged to the loginCallback of the activity's view model, and does
 * nothing when that callback is null.
 */
package com.welsalia.common.module.wechatlogin

import com.welsalia.common.data.bean.User

internal class AhzyLoginResultForwarder(
    private val activity: AhzyLoginActivity<*>,
) : (Boolean, User?, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, user: User?, code: Int?, msg: String?) {
        activity.getViewModel().loginCallback?.invoke(success, user, code, msg)
    }
}
