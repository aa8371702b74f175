package com.welsalia.common.module

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.anythink.splashad.api.ATSplashSkipInfo
import com.rainy.dialog.commonBindDialog
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogTestConfigBinding
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.common.widget.AuditAdView
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import kotlinx.coroutines.launch
import policy.PolicyUrls

/**
 * The app's splash: on the first run the agreement, then (on the "test" channel) the tester's
 * config, the post-agreement work and the splash ad. A hot launch (hot_launch extra) goes straight
 * to the ad and then back to where the user was.
 */
abstract class AhzySplashActivity : TopOnSplashAdActivity() {

    /** The splash's wait in ms: progress runs 0 to 100 over it. */
    open val waitTime: Long = 3000L

    val progress = MutableLiveData(0)

    /** The custom skip view the ad counts down on ("跳过 n"). */
    val skipButton: Lazy<TextView> = lazy {
        TextView(this).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(0x30000000)
            setPadding(24, 12, 24, 12)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP
            )
        }
    }

    /** Started by the application's hot-launch tracker after time in the background. */
    val isHotLaunch: Boolean by lazy { intent.getBooleanExtra(AhzyApplication.KEY_HOT_LAUNCH, false) }

    /** Placements the app preloads with the splash (interstitial, reward). */
    open val adConfigs: List<AdConfig> = emptyList()

    abstract override val layoutId: Int

    class AdConfig(val placementIds: Array<String>, val adType: TopOnGlobalCallBack.AdType)

    override fun onSplashCreated() {
        val isAgreed = getSharedPreferences(packageName, Context.MODE_PRIVATE)
            .getBoolean(AhzyApplication.KEY_AGREEMENT_GRANTED, false)
        when {
            isHotLaunch -> startAd()
            isAgreed -> showTestConfigOrProceed()
            else -> showAgreementDialog()
        }
    }

    private fun showAgreementDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_privacy_policy_layout)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tv_content).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannableStringBuilder("欢迎使用！请阅读并同意")
                .append("《用户协议》", URLSpan(PolicyUrls.userUrl ?: ""), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("和")
                .append("《隐私政策》", URLSpan(PolicyUrls.privacyUrl ?: ""), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("后开始使用。")
        }
        dialog.findViewById<TextView>(R.id.tv_refuse).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                .putBoolean(AhzyApplication.KEY_AGREEMENT_GRANTED, true).apply()
            onAgreed()
            showTestConfigOrProceed()
        }
        dialog.show()
    }

    /**
     * Testers (the "test" channel) pick the channel and app state first, in a dialog nine tenths of
     * the screen wide; proceed follows.
     */
    private fun showTestConfigOrProceed() {
        if (AhzyCommonManager.getUmengChannel(this) == "test") {
            commonBindDialog<AhzyDialogTestConfigBinding> {
                it.layoutRes = R.layout.ahzy_dialog_test_config
                it.setBackCancel(false)
                it.setTouchOutsideCancel(false)
                it.setWidthRatio(0.9f)
                it.action = TestConfigDialogSetupLambda(this)
            }.show(this)
        } else {
            proceed()
        }
    }

    /** The post-agreement work, then the splash ad. */
    fun proceed() {
        (application as AhzyApplication).afterAgreePolicy { startAd() }
    }

    private fun startAd() {
        lifecycleScope.launch { SplashProgressCounter(this@AhzySplashActivity).countProgress() }
        showAdNow()
    }

    /**
     * Shows the splash ad for splashPlacementId(); an audited device gets the audit image ad
     * instead when the audit material has one, else none.
     */
    fun showAdNow() {
        if (AdAuditGuard.isRestrictedDevice()) {
            val ahzyApplication = application as AhzyApplication
            val material = ahzyApplication.auditAdManager.auditAdMaterialResp?.openScreen
            val imageUrl = material?.material
            if (material == null || imageUrl.isNullOrEmpty()) {
                continueToMain()
            } else {
                findViewById<ViewGroup>(R.id.splashAdContainer).addView(
                    AuditAdView(
                        this, TopOnGlobalCallBack.AdType.SPLASH, imageUrl,
                        SplashAdLaunchLambda(ahzyApplication, this, material), SplashContinueLambda(this)
                    )
                )
            }
        } else {
            loadSplashAd()
        }
    }

    /**
     * The ad part is over: a hot launch goes back to where the user was; a cold one waits for the
     * subclass to go on to its main screen.
     */
    fun continueToMain() {
        progress.value = 100
        if (isHotLaunch) {
            finish()
        }
    }

    /** The splash placement to show now. */
    protected open fun splashPlacementId(): String = ""

    override fun getSplashPositionId(): String = splashPlacementId()

    override fun getSplashSkipInfo(): ATSplashSkipInfo = ATSplashSkipInfo(skipButton.value, SplashSkipAdListener(this))

    override fun onSplashAdClosed() {
        continueToMain()
    }

    override fun onSplashAdFailed() {
        onDisplayAdFailed()
    }

    /** No splash ad came (none, an error or the timeout); the subclass decides what follows. */
    open fun onDisplayAdFailed() {}

    /** The user has just agreed to the agreement. */
    open fun onAgreed() {}
}
