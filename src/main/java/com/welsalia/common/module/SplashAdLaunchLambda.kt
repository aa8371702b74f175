/*
 * Packs the application, splash activity and audit material into a no-argument function that, when
 * invoked, has the application open that material.
 */
package com.welsalia.common.module

import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AuditAdMaterial

class SplashAdLaunchLambda(
    private val application: AhzyApplication,
    private val activity: AhzySplashActivity,
    private val auditMaterial: AuditAdMaterial,
) : () -> Unit {
    override fun invoke() {
        application.openAuditAdMaterial(activity, auditMaterial)
    }
}
