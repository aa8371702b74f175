package com.welsalia.common.module.mine.vip.service.complaint

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Ordinals are stored as the selected type and used as keys in typeLabels, so reordering the
 * constants changes which label is shown.
 */
@Parcelize
enum class AhzyVipServiceComplaintType : Parcelable {
    // 支付宝
    Alipay,

    // 黑猫投诉
    BlackCat,

    // 消费者投诉
    Customer,

    // 微信
    Wepay
}
