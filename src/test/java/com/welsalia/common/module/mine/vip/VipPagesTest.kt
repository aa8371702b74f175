/*
 * Robolectric tests of the VIP purchase page and the VIP service pages against a BackendServer on
 * port 8089. open() starts a page from a plain Activity through ActivityContext and then hosts the
 * captured intent in FragmentContainActivity, and host() repeats that second step for the QA and
 * complaint pages. Pages load asynchronously, so the tests wait with waitUntil on adapter counts,
 * toasts or finishing flags. tearDown undoes the shared state: login info, pay channels, common
 * headers, pooled connections and Koin.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.provider.Settings
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import backend.BackendServer
import com.google.gson.JsonParser
import com.njjlg.free.module.mine.VestBuyVipActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.ActivityContext
import com.welsalia.base.waitUntil
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import com.welsalia.common.module.mine.vip.service.qa.AhzyVipServiceQaFragment
import com.welsalia.djfire.MyApplication
import kotlinx.coroutines.runBlocking
import net.CommonHeaders
import network.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The VIP page and the VIP service pages, opened as the mine page opens them (ActivityContext
 * into the fragment host), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VipPagesTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Created in setUp; the ?. in tearDown skips stop() if setUp failed before assigning it.
     */
    private var server: BackendServer? = null

    @Before
    fun setUp() {
        server = BackendServer(8089)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun tearDown() {
        server?.stop()
        // The shared OkHttp client must not keep connections to the stopped server.
        (RetrofitFactory.genRetrofitClient(ApiConfig(), "http://127.0.0.1/").callFactory() as OkHttpClient).connectionPool.evictAll()
        AhzyCommonManager.clearLoginInfo(app)
        // Puts back both channels, because one test empties the set.
        AhzyCommonManager.config.payChannels = setOf(PayChannel.ALIPAY, PayChannel.WEPAY)
        CommonHeaders.headers.clear()
        stopKoin()
    }

    /** Opens the page the way the app does and hosts the intent it started. */
    private fun open(start: (ActivityContext) -> Unit): Activity {
        // A plain Activity serves as the launcher; if start() launches nothing,
        // nextStartedActivity is null and host() fails.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(ActivityContext(from))
        return host(shadowOf(from).nextStartedActivity)
    }

    /**
     * setup() runs create, start and resume, so the fragment named in the intent is attached by
     * the time the activity is returned.
     */
    private fun host(intent: Intent) = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()

    private fun RecyclerView.layOut() {
        // A RecyclerView creates view holders only after it is measured and laid out; with 480x800
        // px, findViewHolderForAdapterPosition finds the rows the tests click instead of returning
        // null.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    private fun openVipPage(): VestBuyVipActivity {
        val page = (open { it.startFragment(VestBuyVipActivity::class.java) } as FragmentContainActivity).getCurrentFragment() as VestBuyVipActivity
        // The page is ready once the server's three goods are in the adapter.
        waitUntil { page.binding.goodRecyclerView.adapter?.itemCount == 3 }
        return page
    }

    @Test
    fun vipPageListsTheServerGoodsAndSelectsOne() {
        val page = openVipPage()
        val viewModel = page.getViewModel()
        // The first good (an Alipay renewal) is chosen: Alipay only.
        assertEquals(1L, viewModel.selectedGood.value!!.goodInfo.id)
        assertEquals(PayChannel.ALIPAY, viewModel.selectedChannel.value)
        assertFalse(PayChannel.WEPAY in viewModel.payChannelList)

        val rv = page.binding.goodRecyclerView
        rv.layOut()
        // Clicking row 1 selects good 2, leaves only index 1 marked, and adds WEPAY to the offered
        // channels.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2L, viewModel.selectedGood.value!!.goodInfo.id)
        assertEquals(listOf(false, true, false), viewModel.goodInfoWraps!!.map { it.select.get() })
        assertTrue(PayChannel.WEPAY in viewModel.payChannelList)

        // "点这里" opens the VIP service page.
        val tip = page.binding.tipTextView.text as Spanned
        // The tip text holds exactly one VipLinkSpan, and clicking it starts the service fragment
        // through an intent extra.
        tip.getSpans(0, tip.length, VipLinkSpan::class.java).single().onClick(page.binding.tipTextView)
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(AhzyVipServiceFragment::class.java.name, intent.getStringExtra(ActivityContext.INTENT_FRAGMENT_NAME))
    }

    @Test
    fun buyingAsAnUnpaidUserEndsUnpaidWithTheErrorShown() {
        // Logs in by device number first, so there is a user when buy is pressed; the callback is
        // ignored.
        runBlocking { AhzyCommonManager.loginByDeviceNum { _, _, _ -> } }
        val page = openVipPage()
        page.binding.buy.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // the pay result closed the loading dialog
        waitUntil { page.childFragmentManager.fragments.isEmpty() }
        // The payment request names good 1, which is the good selected by default.
        assertTrue(server!!.received("/pay-centre/app/pay/alipay/transactions").single().body.contains("\"goodId\":1"))
        assertFalse(AhzyCommonManager.isUserActive(app))
        assertFalse(page.requireActivity().isFinishing)
    }

    @Test
    fun withoutASupportedPayChannelThePageReportsIt() {
        AhzyCommonManager.config.payChannels = emptySet()
        val error = runCatching { open { it.startFragment(VestBuyVipActivity::class.java) } }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it.message == "没有支持的支付渠道" })
    }

    @Test
    fun faqOpensAnAnswerAndTheComplaintFormReachesTheServer() {
        val service = (open {
            // The page reads this extra, so it is put before the fragment starts.
            it.put("ahzy_vip_service", app.getString(R.string.ahzy_vip_service))
            it.startFragment(AhzyVipServiceFragment::class.java)
        } as FragmentContainActivity).getCurrentFragment() as AhzyVipServiceFragment
        val pager = service.binding<com.welsalia.common.databinding.AhzyFragmentVipServiceBinding>().viewPager
        // The pager's first child is used as the FAQ list.
        val rows = pager.getChildAt(0) as RecyclerView
        rows.layOut()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the first FAQ row starts the QA page, which is then hosted so its question and
        // answer can be read.
        val qa = host(shadowOf(service.requireActivity()).nextStartedActivity).getCurrentFragment() as AhzyVipServiceQaFragment
        assertEquals("会员专属功能有什么？", qa.binding.question.text.toString())
        assertTrue(qa.binding.answer.text.contains("会员专属功能包括:免广告观看全部短剧"))

        service.binding<com.welsalia.common.databinding.AhzyFragmentVipServiceBinding>().complaintWepay.performClick()
        val contain = host(shadowOf(service.requireActivity()).nextStartedActivity)
        val form = contain.getCurrentFragment() as AhzyVipServiceComplaintFragment
        // The type label is filled in asynchronously from the WeChat complaint button that opened
        // the form.
        waitUntil { form.binding.type.text.toString() == "微信支付投诉" }
        form.binding.time.performClick()
        val options = shadowOf(app).latestPopupWindow.contentView as LinearLayout
        (options.getChildAt(2)).performClick()
        assertEquals("一个月内", form.binding.time.text.toString())
        form.binding.description.setText("扣费后没有会员")
        form.binding.submit.performClick()

        // A successful submit finishes the host activity.
        waitUntil { contain.isFinishing }
        val sent = JsonParser.parseString(server!!.received("/pay-centre/app/complains/v1/submit").single().body).asJsonObject
        // The form sends numeric codes: type 3 for this WeChat complaint, time 2 for the third
        // option, and reason 1 although no reason was picked.
        assertEquals(listOf(3, 2, 1), listOf("type", "time", "reason").map { sent[it].asInt })
        assertEquals("扣费后没有会员", sent["description"].asString)
    }
}
