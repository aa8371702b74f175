/*
 * Holds the state of a VIP purchase screen: the selected good and pay channel, the goods list and
 * the Alipay renewal sign. Construction fills payChannelList with the channels addPayChannel
 * accepts, adding Alipay only when its app is installed, and throws if none remain.
 * removePayChannel and restorePayChannels later take channels out and put them back.
 * loadAlipaySign and refreshRenewalDiscount send requests through launchOnIo and pass their
 * results to alipaySign or onDiscountChanged. PriceCalculator gives the price to charge for a
 * good.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.AppUtils
import com.welsalia.base.arch.BaseViewModel.Companion.launchOnIo
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.ApplyAlipaySignResp
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

abstract class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    /**
     * ItemClickListener clears the previous good's select flag before it replaces this value.
     */
    val selectedGood = MutableLiveData<GoodInfoWrap?>()
    val selectedChannel = MutableLiveData<PayChannel?>()

    /** 商品列表，同时用于计费类商品优惠判断 */
    var goodInfoWraps: MutableList<GoodInfoWrap>? = null

    /** 是否开启自动续费（开启后每次点击购买都会刷新优惠金额） */
    var autoRenewEnabled = false

    /** 优惠金额变化回调 */
    var onDiscountChanged: ((applied: Boolean) -> Unit)? = null

    /** 可用的支付渠道（支付宝需已安装） */
    val payChannelList: MutableList<PayChannel>
    /**
     * Read once at construction, so an Alipay app installed later is not seen by
     * restorePayChannels.
     */
    private val alipayInstalled: Boolean

    /** 支付宝续费商品的签约申请结果（含 recordId） */
    val alipaySign = MutableLiveData<ApplyAlipaySignResp?>()

    /**
     * alipayInstalled and the list are assigned before restorePayChannels reads them. If neither
     * channel passes, error throws IllegalStateException and the view model is never built.
     */
    init {
        alipayInstalled = AppUtils.isAppInstalled(GlobalContext.get().get<Context>(), "com.eg.android.AlipayGphone")
        payChannelList = ArrayList<PayChannel>()
        restorePayChannels()
        if (payChannelList.isEmpty()) error("没有支持的支付渠道")
    }

    /** Adds back each supported channel that is missing (a renewal good may have removed one). */
    fun restorePayChannels() {
        // Alipay needs the installed app plus an accepted channel. The contains check stops a
        // repeated call from adding a duplicate.
        if (alipayInstalled && addPayChannel(PayChannel.ALIPAY) && PayChannel.ALIPAY !in payChannelList) payChannelList.add(PayChannel.ALIPAY)
        if (addPayChannel(PayChannel.WEPAY) && PayChannel.WEPAY !in payChannelList) payChannelList.add(PayChannel.WEPAY)
    }

    /** Drops a channel; a selection of it moves to the first channel left. */
    fun removePayChannel(payChannel: PayChannel) {
        payChannelList.remove(payChannel)
        // If the list is now empty, the selection becomes null.
        if (selectedChannel.value == payChannel) selectedChannel.value = payChannelList.firstOrNull()
    }

    /** Applies for the Alipay renewal sign of the selected renewal good. */
    fun loadAlipaySign() {
        val goodInfo = selectedGood.value?.goodInfo ?: return
        // Only Alipay renewal goods need a sign; for any other good no request is made.
        if (!goodInfo.isAlipayRenewal) return
        launchOnIo {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                .applyAlipaySign(PayOrderReq(goodInfo.id, goodInfo.realPrice, goodInfo.discountPrice))
        }.onSuccess { alipaySign.value = it }
    }

    object PriceCalculator {
        @JvmStatic
        fun getEffectivePrice(goodInfo: GoodInfo, forceAlipay: Boolean): Double {
            return when {
                // Renewal goods charge discountPrice, which must be set or !! throws.
                goodInfo.isAlipayRenewal == true -> goodInfo.discountPrice!!
                // The reduction applies only when forceAlipay is true, and a null reducedPrice
                // counts as 0. BigDecimal keeps the result exact: realPrice 0.3 minus reducedPrice
                // 0.1 gives 0.2, where plain Double subtraction gives 0.19999999999999998.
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
        if (!autoRenewEnabled) return
        launchOnIo {
            var anyApplied = false
            // goodInfoWraps must be set before this runs, or !! throws inside the IO block.
            val renewalIds = goodInfoWraps!!
                .filter { it.goodInfo.isAlipayRenewal == true }
                .map { it.goodInfo.id }
            val queriedIds = AhzyCommonManager.postAdvertisingList(renewalIds)
            goodInfoWraps?.forEach { w ->
                if (w.goodInfo.isAlipayRenewal == true) {
                    // A renewal good whose id is not in the returned list loses its discount:
                    // realPrice 30.0 with discountPrice 19.9 becomes 30.0.
                    if (w.goodInfo.id !in queriedIds) {
                        w.goodInfo.discountPrice = w.goodInfo.realPrice
                        anyApplied = true
                    }
                }
            }
            // True only if at least one price was reset.
            anyApplied
        }.onSuccess { applied ->
            if (applied == true) {
                // Not called when no price changed.
                onDiscountChanged?.invoke(true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun addPayChannel(payChannel: PayChannel): Boolean {
            // WeChat pay and Alipay each count as supported when their FUIOU or HUIFU variant
            // passes. Any other channel, or one whose variants fail, is checked directly.
            if (payChannel == PayChannel.WEPAY) {
                if (AhzyCommonManager.checkPayChannel(PayChannel.FUIOU_WEPAY)) return true
                if (AhzyCommonManager.checkPayChannel(PayChannel.HUIFU_WEPAY)) return true
            }
            if (payChannel == PayChannel.ALIPAY) {
                if (AhzyCommonManager.checkPayChannel(PayChannel.FUIOU_ALIPAY)) return true
                if (AhzyCommonManager.checkPayChannel(PayChannel.HUIFU_ALIPAY)) return true
            }

            return AhzyCommonManager.checkPayChannel(payChannel)
        }
    }
}
