package com.welsalia.common.data.bean

/**
 * The signed-in user; mStatus is the VIP flag.
 */
data class User(val mStatus: Boolean?)
