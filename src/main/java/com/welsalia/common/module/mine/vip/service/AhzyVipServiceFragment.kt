/*
 * Shows a two-tab help screen of question-and-answer items. onViewReady builds a fixed list of Q&A
 * pages, one inner list per tab title. A PagerAdapter turns each page into a RecyclerView backed
 * by a CommonAdapter. setupWithViewPager then takes the tab labels from the adapter's
 * getPageTitle. Taps on items go to AhzyVipServiceQaClickListener, while openComplaint starts the
 * complaint screen carrying the chosen type.
 */
package com.welsalia.common.module.mine.vip.service

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.ActivityContext
import com.welsalia.base.widget.IndexDividerItemDecoration
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyFragmentVipServiceBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import display.DeviceUtils
import display.StatusBarHelper

class AhzyVipServiceFragment : BaseVMFragment<AhzyFragmentVipServiceBinding, AhzyViewModel>() {

    /**
     * Lazily resolved through Koin and handed to the base class through getViewModel.
     */
    private val serviceViewModel by viewModel<AhzyViewModel>()

    override fun getViewModel() = serviceViewModel

    /**
     * Order and count must match the outer list of pages, because the pager uses one position both
     * for the title here and for pages[position].
     */
    private val tabTitles: Array<String> = arrayOf("会员权益问题", "广告问题")

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // Applied to the host activity each time the view becomes ready.
        StatusBarHelper.setup(requireActivity())

        // Exposes this fragment to the layout's binding expressions; the lifecycle owner lets
        // bound observable values update only while the view lifecycle is active.
        binding.page = this
        binding.lifecycleOwner = viewLifecycleOwner

        // Optional argument whose value is spliced into the first answer of the first tab.
        val vipService = arguments?.getString("ahzy_vip_service")
        // Index i holds the items for tabTitles[i]. Each item carries its category, question,
        // answer text and a trailing name that is null for the first four items and a string for
        // the last two.
        val pages: List<List<AhzyVipServiceQa>> = listOf(
            listOf(
                AhzyVipServiceQa(
                    "会员权益问题",
                    "会员专属功能有什么？",
                    buildString {
                        append("1.会员专属功能属于会员权益/服务的一部分即我们提供给会员的专门服务。\n\n")
                        append("2.会员专属功能包括:").append(vipService).append("\n\n")
                        append("3.我们有权基于自身运营策略变更全部或部分会员权益，以及适用的用户设备终端。就前述权益调整，我们将在相应服务页面或以其他合理方式进行通知，您也可通过我们的官方渠道查询最新的会员权益内容。")
                    },
                    null
                ),
                AhzyVipServiceQa(
                    "会员权益问题",
                    "提交投诉及反馈多久能有回复？",
                    buildString {
                        append("1.官方投诉路径为:进入APP点击“我的”---再页面点击“会员客服”---在该页面内点击官方投诉下的“我要投诉”:\n\n")
                        append("2.意见反馈路径为:进入进入APP点击“我的”——在页面点击“意见反馈”——填写完毕后点击“提交”\n\n")
                        append("3.提交问题后客服会在3-5个工作日跟进处理。")
                    },
                    null
                ),
                AhzyVipServiceQa(
                    "会员权益问题",
                    "会员如何在多设备登录？",
                    buildString {
                        append("1.会员支持在多台设备使用，使用方法为：在新设备上点击会员支付——跳转支付宝——自动授权您的支付宝账号——即可在新设备上使用您的会员权益\n\n")
                        append("2.新设备与旧设备可同时使用您的会员权益。")
                    },
                    null
                )
            ),
            listOf(
                AhzyVipServiceQa(
                    "广告问题",
                    "开通会员后还有广告吗？",
                    buildString {
                        append("1.在您使用会员服务的过程中，仍然会看到我们投放的商业性广告。开通会员后，我们会屏蔽对您影响比较大的广告，例如激励视频广告、插屏广告等，具体以应用实际提供为准\n")
                        append("2.如有任何疑问您可以通我们的官方渠道联系我们")
                    },
                    null
                ),
                AhzyVipServiceQa(
                    "广告问题",
                    "什么是插屏广告？",
                    buildString {
                        append("1.插屏广告是一种在使用应用的过程中以全屏或者半屏展示的一种广告形式。插屏广告是目前国内广告中主要的广告形式之一。具有一定的冲击效果，在应用退出、启动、暂时时以全屏或半屏的形式弹出，利用用户访问碎片时间达到高曝光率。一般情况下插屏广告会出现在用户第一次切换模块时弹出，显示需要提示的具体产品内容。")
                    },
                    "ahzy_vip_service_qa_pic1"
                ),
                AhzyVipServiceQa(
                    "广告问题",
                    "什么是激励视频广告？",
                    buildString {
                        append("1.激励视频植入原生APP的应用的视频广告，一般是由落地页加全屏视频的广告形式用户主动点击触发，通过观看 15S-30S 左右的视频广告获取APP内奖励的一种广告形式。激励视频广告在游戏类 APP 使用较多，主要场景涉及:获取积分/体力值奖励、通关失败后复活、通关成功后奖励翻倍、解锁关卡/装备/背景/皮肤等环节:而非游戏类 APP，激励视频广告适用于可提供奖励的场景，比如可以为:获取书籍/漫画阅读特权(阅读类 APP)、获取视频/音频/音乐免费观看或收听特权(视频类、音频类、音乐类 APP)、获取更多图片美化特权(拍照类、获取空间奖励(网盘类APP)、获取图片下载特权(图片类 APP)、修图类 APP)等等(多为各类 APP 高级或付费功能的免费获取)。")
                    },
                    "ahzy_vip_service_qa_pic2"
                )
            )
        )

        // With two tabs the limit is 2, so both pages stay instantiated and switching tabs does
        // not rebuild a page's RecyclerView and adapter.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = tabTitles.size

            // instantiateItem returns the page view itself as its key, so plain equality
            // identifies it.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

            // Builds a fresh RecyclerView, decoration and adapter every time the pager asks for
            // the page; nothing is cached between calls.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = RecyclerView(requireContext()).apply {
                    this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    this.layoutManager = LinearLayoutManager(this@AhzyVipServiceFragment.context)
                    // Divider inset by 15 dp on each side.
                    this.addItemDecoration(
                        IndexDividerItemDecoration(requireContext()).apply {
                            // margins use the application Context registered in Koin
                            this.marginLeft = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 15)
                            this.marginRight = DeviceUtils.dpToPx(GlobalContext.get().get<Context>(), 15)
                        }
                    )

                    // A generic item callback for the Q&A type, used by the adapter to diff
                    // submitted lists.
                    val helperSimpleItemCallback = ListHelper.getSimpleItemCallback<AhzyVipServiceQa>()
                    // Each page gets its own listener instance; the listener keeps no state.
                    val clickListener = AhzyVipServiceQaClickListener()

                    // Each row is bound through the BR.viewModel variable, and only clicks are
                    // handled since the long-click and event handlers are null.
                    val adapter =
                        object : CommonAdapter<AhzyVipServiceQa>(
                            commonItemDataVariableId = BR.viewModel,
                            commonItemLongClickListener = null,
                            commonEventHandler = null,
                            commonExtraVariables = null,
                            // callback 不同 submitList就会自动更新列表item了，不用notifyDataSetChanged了
                            diffCallback = helperSimpleItemCallback,
                            commonItemClickListener = clickListener,
                        ) {
                            override fun getLayoutResId(viewType: Int): Int =
                                R.layout.ahzy_item_vip_service_qa
                        }

                    // Position runs from 0 to getCount() - 1, so with two titles it selects the
                    // first or second inner list.
                    adapter.submitList(pages[position])

                    this.adapter = adapter
                }
                // The view must be attached to the container here, since the pager expects
                // instantiateItem to add it.
                container.addView(view)
                return view
            }

            // Removes the same view that instantiateItem added and returned.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View?)
            }
        }

        // Runs after the adapter is set, so the tabs are created from getPageTitle and kept in
        // sync with page swipes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Stores the type under a fixed key on a new ActivityContext before startFragment is called on
     * that same instance.
     */
    fun openComplaint(ahzyVipServiceComplaintType: AhzyVipServiceComplaintType) {
        ActivityContext(this)
            .apply { put("ahzy_vip_service_complaint_type", ahzyVipServiceComplaintType) }
            .startFragment(AhzyVipServiceComplaintFragment::class.java)
    }
}
