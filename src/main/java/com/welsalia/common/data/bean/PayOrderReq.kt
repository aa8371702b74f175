/*
 * Order request body: the good id with its real and discount prices.
 */
package com.welsalia.common.data.bean

data class PayOrderReq(val goodId: Long?, val realPrice: Double?, val discountPrice: Double?)
