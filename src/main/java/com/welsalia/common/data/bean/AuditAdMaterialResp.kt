package com.welsalia.common.data.bean

/**
 * Audit ads of /product-config/app/ad_material/one: the splash one and the interstitial one.
 */
data class AuditAdMaterialResp(val openScreen: AuditAdMaterial?, val insertScreen: AuditAdMaterial?)
