// Stand-in for the drama content SDK's DJXDrama: one drama as the app lists it.
package com.bytedance.sdk.djx.model

data class DJXDrama(
    val id: Long = 0,
    val title: String = "",
    val coverImage: String = "",
    val desc: String = "",
    val total: Int = 0,
    val index: Int = 0,
)
