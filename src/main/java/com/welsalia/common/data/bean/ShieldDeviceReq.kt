/*
 * Device shield request body carrying only the shield type.
 */
package com.welsalia.common.data.bean

data class ShieldDeviceReq(val type: String)
