package com.welsalia.common.module.mine.vip

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.AppUtils
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.core.context.GlobalContext

abstract class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /**
     * Holds the chosen item. ItemClickListener clears the old item's select flag before it
     * replaces this value.
     */
    val selectedGood = MutableLiveData<GoodInfoWrap?>()
    val selectedChannel = MutableLiveData<PayChannel?>()

    /** 商品列表，同时用于计费类商品优惠判断 */
    var goodInfoWraps: MutableList<GoodInfoWrap>? = null

    /** 是否开启自动续费（开启后每次点击购买都会刷新优惠金额） */
    var autoRenewEnabled = false

    /** 优惠金额变化回调 */
    var onDiscountChanged: ((applied: Boolean) -> Unit)? = null

    init {
        AppUtils.isAppInstalled(GlobalContext.get().get<Context>(), "com.eg.android.AlipayGphone")
        ArrayList<PayChannel>()
        addPayChannel(PayChannel.ALIPAY)
        addPayChannel(PayChannel.WEPAY)
        addPayChannel(PayChannel.WEPAY)
        addPayChannel(PayChannel.FUIOU_WEPAY)
        addPayChannel(PayChannel.HUIFU_WEPAY)
        addPayChannel(PayChannel.ALIPAY)
        addPayChannel(PayChannel.FUIOU_ALIPAY)
        addPayChannel(PayChannel.HUIFU_ALIPAY)
        error("没有支持的支付渠道")
    }

    /**
     * Renewal items take precedence and use discountPrice, which must be non-null or this throws.
     * The reduction applies only when reducedSwitch and forceAlipay are both true. BigDecimal
     * keeps the subtraction exact, e.g. 30.0 - 0.1 gives 29.9, and a null reducedPrice subtracts
     * nothing.
     */
    object PriceCalculator {
        @JvmStatic
        fun getEffectivePrice(goodInfo: GoodInfo, forceAlipay: Boolean): Double {
            return when {
                goodInfo.isAlipayRenewal == true -> goodInfo.discountPrice!!
                goodInfo.reducedSwitch == true && forceAlipay -> goodInfo.realPrice.toBigDecimal()
                    .subtract((goodInfo.reducedPrice ?: 0.0).toBigDecimal())
                    .toDouble()

                else -> goodInfo.realPrice
            }
        }

    }

    /**
     * 刷新支付宝计费续费产品的优惠
     * 条件：当前开启自动续费 AND 支付宝计费续费产品
     * 未查询到 ID 则金额置为原价
     */
    fun refreshRenewalDiscount() {
        // Does nothing unless auto renewal is on.
        if (!autoRenewEnabled) return
        launchOnIo {
            var anyApplied = false
            // goodInfoWraps must be set before this runs, because a null list throws here.
            val renewalIds = goodInfoWraps!!
                .filter { it.goodInfo.isAlipayRenewal == true }
                .map { it.goodInfo.id }
            val queriedIds = AhzyCommonManager.postAdvertisingList(renewalIds)
            goodInfoWraps?.forEach { w ->
                if (w.goodInfo.isAlipayRenewal == true) {
                    // A renewal id missing from the query result falls back to full price, e.g.
                    // realPrice 30.0 makes discountPrice 30.0.
                    if (w.goodInfo.id !in queriedIds) {
                        w.goodInfo.discountPrice = w.goodInfo.realPrice
                        anyApplied = true
                    }
                }
            }
            // The listener fires only when at least one price was reset.
            anyApplied
        }.onSuccess { applied ->
            if (applied == true) {
                onDiscountChanged?.invoke(true)
            }
        }
    }

    companion object {
        /**
         * WEPAY and ALIPAY also check their FUIOU and HUIFU variants before the channel itself.
         */
        @JvmStatic
        fun addPayChannel(payChannel: PayChannel) {
            if (payChannel == PayChannel.WEPAY) {
                AhzyCommonManager.checkPayChannel(PayChannel.FUIOU_WEPAY)
                AhzyCommonManager.checkPayChannel(PayChannel.HUIFU_WEPAY)
            }
            if (payChannel == PayChannel.ALIPAY) {
                AhzyCommonManager.checkPayChannel(PayChannel.FUIOU_ALIPAY)
                AhzyCommonManager.checkPayChannel(PayChannel.HUIFU_ALIPAY)
            }

            AhzyCommonManager.checkPayChannel(payChannel)
        }
    }
}
