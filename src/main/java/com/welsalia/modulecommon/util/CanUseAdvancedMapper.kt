/*
 * Maps a user to the advanced-access flag. A null user or status counts as false, and restricted
 * devices always pass.
 */
package com.welsalia.modulecommon.util

import androidx.arch.core.util.Function
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.AdAuditGuard

/**
 * 是否允许访问该应用中的高级功能
 */
val canUseAdvancedMapper = Function<User?, Boolean> {
   it?.mStatus ?: false || AdAuditGuard.isRestrictedDevice()
}
