/*
 * Pairs a complaint's id with its status; either may be null.
 */
package com.welsalia.common.data.bean

data class VipServiceComplaintResp(val id: Long?, val status: String?)
