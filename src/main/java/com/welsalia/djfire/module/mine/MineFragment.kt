/*
 * Mine tab: wires each row of the mine page to its screen and keeps the user status and e-mail
 * texts in step with the Koin-provided AhzyMineViewModel. The VIP service row passes its text
 * resource under the ahzy_vip_service key. The log row starts an activity, while the other rows
 * start fragments.
 */
package com.welsalia.djfire.module.mine

import android.os.Bundle
import android.widget.TextView
import com.njjlg.free.module.mine.VestBuyVipActivity
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.R
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.collectuserinfolist.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.httplog.HttpLogClickListener
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.djfire.databinding.FragmentMineBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import policy.PolicyUrls

/**
 * The mine page: version, user and owner e-mail, the update check, the mine sub-screens and
 * teenager mode.
 */
class MineFragment : AhzyMineFragment<FragmentMineBinding, AhzyMineViewModel>() {

    private val mineViewModel: AhzyMineViewModel by viewModel()

    override fun getViewModel() = mineViewModel

    /**
     * Supplies this layout's tvVersion as the base class's version view.
     */
    override val versionView: TextView get() = mViewBinding.tvVersion

    /** The stored TEENAGER_MODE, read when the teenager-mode row is clicked. */
    var teenagerMode = false

    /**
     * Listeners and observers are attached after the base class's own setup in super, and
     * observers use viewLifecycleOwner so they stop along with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.tvCheckUpdate.setOnClickListener { checkForUpdate(it) }
        mViewBinding.tvTeenagerMode.setOnClickListener(HttpLogClickListener(this, 2))
        mViewBinding.tvVip.setOnClickListener { ActivityContext(this).start<VestBuyVipActivity>() }
        mViewBinding.tvVipService.setOnClickListener {
            ActivityContext(this).apply { put("ahzy_vip_service", getString(R.string.ahzy_vip_service)) }.start<AhzyVipServiceFragment>()
        }
        mViewBinding.tvAccountSetting.setOnClickListener { ActivityContext(this).start<AccountSettingFragment>() }
        mViewBinding.tvFeedback.setOnClickListener { ActivityContext(this).start<FeedbackFragment>() }
        mViewBinding.tvPrivacyList.setOnClickListener { ActivityContext(this).start<PrivacyListFragment>() }
        mViewBinding.tvCollectedUserInfo.setOnClickListener { ActivityContext(this).start<CollectedUserInfoListFragment>() }
        mViewBinding.tvHttpLog.setOnClickListener { ActivityContext(this).startActivity<HttpLogActivity>() }
        // A null policy URL makes the row do nothing rather than open a page.
        mViewBinding.tvUserAgreement.setOnClickListener { PolicyUrls.userUrl?.let { WebPageFragment.start(requireContext(), it) } }
        mViewBinding.tvPrivacyPolicy.setOnClickListener { PolicyUrls.privacyUrl?.let { WebPageFragment.start(requireContext(), it) } }
        // No user gives 未登录, mStatus true gives VIP会员, and mStatus false or null gives 普通用户, since
        // only an exact true counts as VIP.
        mineViewModel.userLiveData.observe(viewLifecycleOwner) { mViewBinding.tvUser.text = if (it == null) "未登录" else if (it.mStatus == true) "VIP会员" else "普通用户" }
        mineViewModel.email.observe(viewLifecycleOwner) { mViewBinding.tvEmail.text = it }
    }
}
