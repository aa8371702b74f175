/*
 * Recycler row for a native ad: the ad view fills the width with wrapped height, and a
 * NativeAdHelper, created once per holder, is kept in itemView.tag.
 */
package com.welsalia.modulecommon.base

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.topon.module.nativee.NativeAdHelper

/**
 * 信息流广告条目；itemView.tag 是加载该条广告的 NativeAdHelper
 */
class AdFlowViewHolder(parent: ViewGroup, adView: ATNativeAdView) : RecyclerView.ViewHolder(adView) {
    init {
        adView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Throws ClassCastException unless the parent's context is a FragmentActivity.
        itemView.tag = NativeAdHelper(parent.context as FragmentActivity)
    }
}
