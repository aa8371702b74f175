/*
 * Shows a native ad in a bound view only when the app is online, the scene is allowed and the user
 * is not active, and re-checks this on each lifecycle start. Binding a view runs the first check.
 * The ad is requested at most once per helper, and load results reach loadCallback through
 * NativeLoadListener.
 */
package com.welsalia.common.topon

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.nativead.api.ATNativeAdView

class AhzyNativeAdHelper(private val activity: FragmentActivity, private val sceneId: String?) : DefaultLifecycleObserver {
    private val placementId = "b6721a734654e5"
    private val nativeHelper by lazy { NativeAdHelper(activity) }

    private var mAtNativeAdView: ATNativeAdView? = null
    var loadCallback: ((Boolean) -> Unit)? = null

    /**
     * Set after the first load, so later checks only toggle visibility.
     */
    private var adRequested = false

    init {
        activity.lifecycle.addObserver(this)
    }

    companion object {
        @JvmStatic
        fun bindAdView(helper: AhzyNativeAdHelper, atNativeAdView: ATNativeAdView) {
            helper.mAtNativeAdView = atNativeAdView
            helper.loadCallback = null
            helper.updateAdDisplay()
        }
    }

    private fun updateAdDisplay() {
        // Until a view is bound, onStart checks do nothing.
        if (mAtNativeAdView == null) return

        val shouldShow = AdAuditGuard.isAppOnline() &&
                (sceneId == null || AdAuditGuard.isOperationAllowed(sceneId)) &&
                !AhzyCommonManager.isUserActive(activity)

        if (shouldShow) {
            mAtNativeAdView?.visibility = View.VISIBLE
            if (!adRequested) {
                nativeHelper.loadAd(placementId, mAtNativeAdView!!, listener = NativeLoadListener(this))
                adRequested = true
            }
        } else {
            mAtNativeAdView?.visibility = View.GONE
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        updateAdDisplay()
    }
}
