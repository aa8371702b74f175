package com.welsalia.djfire.module.mine

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.httplog.HttpLogClickListener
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

    override val versionView: TextView get() = mViewBinding.tvVersion

    /** The stored TEENAGER_MODE, read when the teenager-mode row is clicked. */
    var teenagerMode = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.tvCheckUpdate.setOnClickListener { checkForUpdate(it) }
        mViewBinding.tvTeenagerMode.setOnClickListener(HttpLogClickListener(this, 2))
        mViewBinding.tvHttpLog.setOnClickListener { ActivityContext(this).startActivity<HttpLogActivity>() }
        mViewBinding.tvUserAgreement.setOnClickListener { PolicyUrls.userUrl?.let { WebPageFragment.start(requireContext(), it) } }
        mViewBinding.tvPrivacyPolicy.setOnClickListener { PolicyUrls.privacyUrl?.let { WebPageFragment.start(requireContext(), it) } }
        mineViewModel.userLiveData.observe(viewLifecycleOwner) { mViewBinding.tvUser.text = if (it == null) "未登录" else if (it.mStatus == true) "VIP会员" else "普通用户" }
        mineViewModel.email.observe(viewLifecycleOwner) { mViewBinding.tvEmail.text = it }
    }
}
