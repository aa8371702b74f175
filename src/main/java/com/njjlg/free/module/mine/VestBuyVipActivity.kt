/*
 * Supplies the pieces that AhzyVipFragment asks subclasses for: the view model, the tip, agreement
 * and goods views, and the goods item layout and its binding variable. onViewReady wires the two
 * channel buttons to selectedChannel and shows the selection back as check states. It keeps
 * alipaySignRecordId in step with the view model's sign record and sends buy clicks through
 * loginThenPay. The pay-result callback sits on the shared AhzyCommonManager, so it is set when
 * the view is ready and cleared in onDestroyView.
 */
package com.njjlg.free.module.mine

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.njjlg.free.R
import com.njjlg.free.databinding.ActivityVestBuyVipBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipFragment.Companion.loginThenPay
import com.welsalia.common.module.mine.vip.AhzyVipFragment.Companion.onPayResult
import com.welsalia.djfire.BR
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The VIP page (a fragment despite its name, opened in the fragment host): the goods grid, the
 * pay channel, buy, the member agreement and the "点这里" link to the VIP service.
 */
class VestBuyVipActivity : AhzyVipFragment<ActivityVestBuyVipBinding, VestBuyVipViewModel>() {

    /**
     * Koin creates this lazily on first access, scoped to this fragment.
     */
    private val buyVipViewModel by viewModel<VestBuyVipViewModel>()

    override fun getViewModel() = buyVipViewModel

    override val tipTextView: TextView get() = binding.tipTextView
    override val agreementCheckView: CheckedTextView get() = binding.agreementCheckView
    override val goodRecyclerView: RecyclerView get() = binding.goodRecyclerView

    /** The goods adapter binds each good to this item variable. */
    override val itemVariableId: Int = BR.item
    override val itemLayoutRes: Int = R.layout.item_vest_buy_vip_good

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        topBar?.setTitle("开通会员")
        binding.alipay.setOnClickListener { viewModel.selectedChannel.value = PayChannel.ALIPAY }
        binding.wepay.setOnClickListener { viewModel.selectedChannel.value = PayChannel.WEPAY }
        // The buttons only set the value; this observer checks one button and unchecks the other,
        // so a channel set from anywhere else also shows.
        viewModel.selectedChannel.observe(viewLifecycleOwner) {
            binding.alipay.isChecked = it == PayChannel.ALIPAY
            binding.wepay.isChecked = it == PayChannel.WEPAY
        }
        // A null sign record clears the id rather than keeping the previous one.
        viewModel.alipaySign.observe(viewLifecycleOwner) { alipaySignRecordId = it?.recordId }
        binding.buy.setOnClickListener { loginThenPay(this) }
        AhzyCommonManager.payResultCallback = { paid, errCode, message -> onPayResult(this, paid, errCode, message) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a pay result that arrives after the view is gone does not call into this
        // fragment.
        AhzyCommonManager.payResultCallback = null
    }
}
