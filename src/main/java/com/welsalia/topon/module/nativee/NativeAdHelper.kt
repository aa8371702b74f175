/*
 * Loads TopOn native ads into an ATNativeAdView and ties ads to a lifecycle owner. loadAd builds
 * an ATNative, gives its load listener both this helper and a reference to that same ATNative,
 * sets the render size and starts the request. A lifecycle observer passes resume and pause on to
 * every ad in adList. On destroy it destroys each ad and empties the list.
 */
package com.welsalia.topon.module.nativee

import nativeload.NativeAdLoadListener
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.topon.NativeLoadListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdHelper(val mActivity: Activity, val mLifecycleOwner: LifecycleOwner) {
    /**
     * A FragmentActivity is itself the lifecycle owner, so it fills both roles.
     */
    constructor(mActivity: FragmentActivity) : this(mActivity, mActivity)

    val adList: ArrayList<NativeAd> = arrayListOf()

    /**
     * The observer is added in the constructor, and addObserver must be called on the main thread,
     * so the helper has to be built there.
     */
    init {
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        adList.forEach {
                            it.onResume()
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        adList.forEach {
                            it.onPause()
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        adList.forEach {
                            it.destory()
                        }
                        // The list is cleared after destroying, so no later event reaches an ad
                        // that is already destroyed.
                        adList.clear()
                    }

                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Every call creates a new ATNative, so two calls make two separate requests.
     */
    fun loadAd(
        placementId: String,
        atNativeAdView: ATNativeAdView,
        width: Int? = null,
        height: Int? = null,
        listener: NativeLoadListener? = null
    ) {
        // The listener needs the ATNative, but it must exist before the ATNative is built. It
        // therefore gets this holder and reads element later.
        val atNativeRef = Ref.ObjectRef<ATNative>()
        val nativeAdLoadListener = NativeAdLoadListener(
            listener = listener,
            atNativeRef = atNativeRef,
            atNativeAdView = atNativeAdView,
            pendingAdInfo = null,
            helper = this
        )
        // This fills the holder; ATNative takes the listener in its constructor, which is why the
        // reference had to exist first.
        atNativeRef.element = ATNative(mActivity, placementId, nativeAdLoadListener)

        // 获取明确的宽度，如果未提供则使用屏幕宽度
        val finalWidth = width ?: mActivity.resources.displayMetrics.widthPixels

        // 获取明确的高度，如果未提供则取宽度的一半
        val finalHeight = height ?: (finalWidth / 2)

        // These keys give the render size. With neither width nor height given on a screen 1080
        // pixels wide, key_width is 1080 and key_height is 540.
        atNativeRef.element.setLocalExtra(
            mutableMapOf<String, Any>().apply {
                // 设置宽度
                put("key_width", finalWidth)
                // 设置高度
                put("key_height", finalHeight)
                // 设置广点通广告的高度
                put("gdtad_height", -2)
            }
        )
        // The request starts here, and its results arrive at nativeAdLoadListener.
        atNativeRef.element.makeAdRequest()
    }
}
