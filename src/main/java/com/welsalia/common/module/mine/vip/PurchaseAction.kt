/*
 * Starts a purchase when invoked. A user already active just closes the screen with a result.
 * Otherwise it refreshes renewal discounts, takes the given good or else the selected one, shows
 * loading and launches payOrder. PurchaseErrorCallback then handles the submit result.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.GoodInfo
import com.njjlg.free.module.mine.VestBuyVipActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * 执行购买操作的回调处理
 *
 * @param activity 承载该支付逻辑的 Fragment 实例
 * @param goodInfo 商品信息
 */
class PurchaseAction(activity: VestBuyVipActivity,
                     private val goodInfo: GoodInfo?
) : () -> Unit {
    /**
     * The constructor argument is cast, so it must be an AhzyVipFragment or construction throws
     * ClassCastException.
     */
    private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel> = activity as AhzyVipFragment<ViewBinding, AhzyVipViewModel>

    override fun invoke() {
        if (AhzyCommonManager.isUserActive(fragment.requireContext())) {
            fragment.finishWithResult()
            return
        }

        // 续费且开启了自动续费，刷新优惠价格
        fragment.viewModel.refreshRenewalDiscount()

        // 获取选中商品，如果为空则直接返回
        val selectedInfo = goodInfo ?: fragment.viewModel.selectedGood.value?.goodInfo ?: return

        // 显示 Loading UI
        fragment.showLoadingView.value.OooOOoo(fragment)
        // The good's values are copied into locals here, before the coroutine starts.
        val activity = fragment.requireActivity()
        val goodId = selectedInfo.id
        val realPrice = selectedInfo.realPrice
        // A missing discount price is sent as 0.0.
        val discountPrice = selectedInfo.discountPrice ?: 0.0
        val callback = PurchaseErrorCallback(fragment)
        AhzyCommonManager.preparePay()
        val app = KoinJavaComponent.inject<Application>(Application::class.java).value
        // 在 MainScope 中启动下单支付协程
        MainScope().launch {
            // Each purchase launches in a new MainScope with the activity, callback and
            // Application fetched above.
            AhzyCommonManager.payOrder(activity, callback, app, goodId, realPrice, discountPrice)
        }
    }
}
