package com.welsalia.common.data.bean

/**
 * One audit ad: the image in material, the target in materialConf ("0" a web page, "1" a download).
 */
data class AuditAdMaterial(val material: String?, val materialConf: String?, val materialConfType: String?)
