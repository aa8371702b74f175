/*
 * The six pay channels. AhzyCommonManager.checkPayChannel tests whether a channel is in
 * config.payChannels.
 */
package com.welsalia.common.data.bean

enum class PayChannel {
    ALIPAY, WEPAY, FUIOU_WEPAY, HUIFU_WEPAY, FUIOU_ALIPAY, HUIFU_ALIPAY
}
