package com.welsalia.common.data.bean

/**
 * A VIP service complaint: the chosen type, time and reason keys and the description.
 */
data class AhzyVipServiceComplaint(val type: Int?, val time: Int?, val reason: Int?, val description: String?)
