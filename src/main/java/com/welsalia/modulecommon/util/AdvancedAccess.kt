package com.welsalia.modulecommon.util

import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.util.AdAuditGuard

/**
 * 是否允许访问该应用中的高级功能
 */
val canUseAdvanced: Boolean
    get() = AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus ?: false || AdAuditGuard.isRestrictedDevice()
