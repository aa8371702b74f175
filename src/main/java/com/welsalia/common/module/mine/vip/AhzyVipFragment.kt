/*
 * Abstract base for a VIP purchase screen. onActivityCreated loads the agreement text, builds a
 * tappable help link, sets up the goods list and loads goods through the view model, then keeps
 * the pay channels in step with the selected good. Selecting Alipay while a good is selected calls
 * viewModel.loadAlipaySign. Each onResume then asks for the Alipay sign result while
 * alipaySignRecordId is set, with isQuerying stopping overlapping queries. A successful sign query
 * or a successful onPayResult finishes the host activity with RESULT_OK through finishWithResult.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel.Companion.launchOnIo
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.coroutine.cache.CacheStrategy
import com.welsalia.base.net.convert.GenericType
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.common.databinding.AhzyDialogLoadingBinding
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.njjlg.free.module.mine.VestBuyVipActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.commonBindDialog
import display.DeviceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.AppLogger
import toast.showError
import toast.showSuccess

/**
 * Subclasses supply the views, the item variable id and the item layout. tipTextView and
 * agreementCheckView are read in onActivityCreated, so they must be usable by then.
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    @get:JvmName("vipViewModel")
    val viewModel: VM get() = getViewModel()

    /** 下单时的加载框 */
    val showLoadingView = lazy {
        commonBindDialog<AhzyDialogLoadingBinding> {
            it.layoutRes = R.layout.ahzy_dialog_loading
            it.isBackCancelable = false
            it.isCanceledOnTouchOutside = false
        }
    }

    /** 已提交订单的 id */
    var orderId: Long? = null

    /**
     * Created on first access, and that needs requireActivity(), so it must not be read before the
     * fragment is attached.
     */
    val loginObserver = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * While non-null, a sign result is still pending. Only a successful query clears it, so a
     * failed query leaves it set for a later retry.
     */
    var alipaySignRecordId: Long? = null
    var job: Job? = null
    /**
     * Reset on a successful query, or when the error dialog is dismissed. After an error, a new
     * query can start only once that dialog has closed.
     */
    var isQuerying = false
    val confirmDialog = lazy { commonBindDialog(QueryingDialogSetup(this)) }
    val loadingText = MutableLiveData("正在查询")

    abstract val tipTextView: TextView
    abstract val agreementCheckView: CheckedTextView
    abstract val goodRecyclerView: RecyclerView?
    abstract val itemVariableId: Int?

    @get:LayoutRes
    abstract val itemLayoutRes: Int?

    open fun addGoodGridDecoration(vipGoodRecyclerView: RecyclerView) {
        // Uses a fixed 3-column spacing with 25dp gaps converted to px. Override this for other
        // grids.
        val spaceDp: Int = 25
        vipGoodRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, DeviceUtils.dpToPx(requireContext(), spaceDp), false)
        )
    }

    /**
     * Returns at once if no record id is pending or a query is already running. Otherwise it waits
     * three seconds on IO, then passes the selected good and the record id to
     * AhzyCommonManager.queryAlipaySign.
     */
    fun queryAlipaySignResult() {
        val recordId = alipaySignRecordId ?: return
        if (isQuerying) return // 已经在查询了

        isQuerying = true
        val task = viewModel.launchOnIo {
            // 延时后再查询支付宝签约结果
            delay(3000)
            val result = AhzyCommonManager.queryAlipaySign(viewModel.selectedGood.value?.goodInfo!!, recordId)
            return@launchOnIo result
        }
        task.setOnSuccess {
            alipaySignRecordId = null
            isQuerying = false
            confirmDialog.value.dismissAllowingStateLoss()
            // The result is compared with true, so a false or null result both count as a
            // cancelled purchase.
            if (it == true) {
                this@AhzyVipFragment.showSuccess("购买成功")
                finishWithResult()
            } else {
                this@AhzyVipFragment.showError("取消购买")
            }
        }
        // The record id stays set here, so a later onResume can query again once the confirm
        // dialog has reset isQuerying.
        task.setOnError {
            AppLogger.log("onResume queryAlipaySign error: ${it.stackTraceToString()}")
            val dialog = CommonBindDialog<AhzyDialogCommonConfirmBinding>()
            dialog.layoutRes = R.layout.ahzy_dialog_common_confirm
            dialog.bindAction = { binding, dialogInstance ->
                binding.viewModel = ConfirmDialogViewModel(dialogInstance, this@AhzyVipFragment)
            }
            dialog.dismissAction = {
                isQuerying = false
            }
            dialog.isBackCancelable = false
            dialog.isCanceledOnTouchOutside = false
            dialog.gravity = Gravity.CENTER
            dialog.widthRatio = 1.0f
            dialog.dimAmount = 0.2f
            dialog.show(this@AhzyVipFragment)
        }
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registering here ties the login observer to this fragment's lifecycle. The activity is
        // attached at this point, so the lazy value can be built.
        lifecycle.addObserver(loginObserver.value)

        // 加载会员协议
        val agreementCallback = AgreementCallback(agreementCheckView, this)
        val agreementTask = viewModel.launchOnIo(LoadAgreementBlock())
        agreementTask.setOnSuccess(AgreementSuccessHandler(agreementCallback))
        // The String GenericType gives the cache the type of the stored agreement, which is kept
        // under the key "vipAgreement".
        agreementTask.setCache(cacheMode = CacheStrategy.CacheMode.INTERCEPTION, type = object : GenericType<String>() {}.type, key = "vipAgreement")

        tipTextView.let {
            // Without LinkMovementMethod, the clickable span below would not receive taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            // Clearing the text first means a repeated call rebuilds the text rather than
            // appending a second copy.
            it.text = ""
            it.append("会员未收到，")
            val spanText = SpannableString("点这里")
            // The span covers indices 0 to 3, which is all three characters of "点这里". The end
            // index must change if the text changes.
            spanText.setSpan(VipLinkSpan(this), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.append(spanText)
        }

        // 加载列表项
        goodRecyclerView?.let {
            // The adapter and the grid decoration are set up only when both itemVariableId and
            // itemLayoutRes are non-null. Otherwise the list is left without an adapter.
            val pItemVariableId = itemVariableId ?: return@let
            val pItemLayoutRes = itemLayoutRes ?: return@let
            addGoodGridDecoration(it)
            it.adapter = GoodListAdapter(
                pItemVariableId,
                pItemLayoutRes,
                ListHelper.getSimpleItemCallback<GoodInfoWrap>(),
                ItemClickListener(this, 0),
                LinkedHashMap(),
            )
        }

        // 加载商品信息
        val goodsTask = viewModel.execute(LoadGoodsBlock(viewModel))
        goodsTask.setOnSuccess(GoodsLoadedHandler(viewModel))
        goodsTask.setOnError(GoodsLoadFailedHandler(viewModel))

        // Runs only when goodRecyclerView exists. A true value resubmits goodInfoWraps to the
        // adapter, and a false value shows an error and calls finishIfNotHandled.
        viewModel.onDiscountChanged = {
            goodRecyclerView?.let { rv ->
                if (it)
                    (rv.adapter as CommonAdapter<GoodInfoWrap>).submitList(viewModel.goodInfoWraps)
                else {
                    showError("加载商品信息失败，请稍后再试")
                    finishIfNotHandled()
                }
            }
        }
        viewModel.selectedGood.observe(viewLifecycleOwner) {
            // Renewal goods force Alipay and drop WeChat pay. Other goods get back the channels a
            // renewal good dropped.
            if (it?.goodInfo?.isAlipayRenewal != true) {
                viewModel.restorePayChannels()
            } else {
                viewModel.selectedChannel.value = PayChannel.ALIPAY
                viewModel.removePayChannel(PayChannel.WEPAY)
            }
        }
        // The first channel becomes the default before observing, so the observer's first delivery
        // already sees it. first() throws NoSuchElementException if payChannelList is empty.
        viewModel.selectedChannel.value = viewModel.payChannelList.first()
        viewModel.selectedChannel.observe(viewLifecycleOwner) {
            // Runs only when a good is already selected. Because the selectedGood observer forces
            // ALIPAY for renewal goods, picking a renewal good also reaches this call.
            if (it == PayChannel.ALIPAY && viewModel.selectedGood.value != null) {
                viewModel.loadAlipaySign()
            }
        }
    }

    /**
     * Marked final so subclasses cannot skip the pending sign query that runs on every resume.
     */
    final override fun onResume() {
        super.onResume()
        queryAlipaySignResult()
    }

    // 使用 ActivityResultContracts API 注册页面结果回调
    class VipResultLauncherLifecycleObserver(val mActivityResultRegistry: ActivityResultRegistry) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // The key includes owner's string form, so each owner gets its own registry entry. The
            // result callback is empty.
            val key = "AhzyVipFragment$owner"

            mActivityResultRegistry.register(
                key, owner,
                ActivityResultContracts.StartActivityForResult()
            ) { }
        }
    }

    // 获取主题色
    @ColorInt
    fun getPrimaryColor(): Int {
        val typedArray = requireContext().obtainStyledAttributes(intArrayOf(
            android.R.attr.colorPrimary
        ))
        // Index 0 is the only requested attribute, colorPrimary. Color.BLUE is returned if the
        // theme does not set it.
        val color = typedArray.getColor(/* index= */ 0, Color.BLUE)
        typedArray.recycle()
        return color
    }

    // 以成功结果结束当前页面
    fun finishWithResult() {
        val activity = activity
        // Does nothing when detached or already finishing, so setResult and finish are not called
        // twice.
        if (activity == null || activity.isFinishing) {
            AppLogger.log("IntentUtils activity is null or is finishing")
            return
        }
        else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * 处理支付结果
         */
        @JvmStatic
        fun onPayResult(fragment: AhzyVipFragment<*, *>, result: Boolean, errCode: Int?, failMsg: String?) {
            // The normal state is restored and the loading dialog dismissed before branching, so
            // both outcomes leave the screen usable.
            fragment.viewModel.showNormal()
            fragment.showLoadingView.value.dismissAllowingStateLoss()

            if (result) { // 成功
                fragment.showSuccess("购买成功")
                fragment.finishWithResult()
            } else { // 失败
                AppLogger.logError("pay, errCode: ${errCode}, failMsg: $failMsg")
                // Failures with errCode 10003 are only logged, with no toast. A null errCode shows
                // failMsg, or the default text when failMsg is null.
                if (errCode != 10003) {
                    fragment.showError(failMsg ?: "购买失败，请稍后再试")
                }
            }
        }

        @JvmStatic
        fun loginThenPay(activity: VestBuyVipActivity) {
            // PurchaseAction is the action handed to the login flow, and its second argument is
            // null here.
            AhzyLoginActivity.startForResult(activity.loginObserver.value, activity.requireContext(), PurchaseAction(activity, null))
        }

        @JvmStatic
        fun loginThenRefresh(activity: VestBuyVipActivity) {
            AhzyLoginActivity.startForResult(activity.loginObserver.value, activity.requireContext(), RefreshAfterLogin(activity))
        }
    }
}
