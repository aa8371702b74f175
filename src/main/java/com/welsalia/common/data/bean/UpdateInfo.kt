/*
 * Carries an update's version, notes, download link and force flag; every field may be null.
 */
package com.welsalia.common.data.bean

data class UpdateInfo(
    val versionNum: Int?,
    val versionName: String?,
    val content: String?,
    val downloadUrl: String?,
    val forceUpdate: Boolean?
)
