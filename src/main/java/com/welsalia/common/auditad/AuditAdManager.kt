package com.welsalia.common.auditad

import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

/**
 * The audit ads (splash and interstitial) shown instead of network ads while the app is audited.
 */
class AuditAdManager {

    var auditAdMaterialResp: AuditAdMaterialResp? = null

    suspend fun requestAuditAd() {
        auditAdMaterialResp = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getAuditAdMaterial()
    }
}
