/*
 * Shows one native ad: it reads the required placementId argument and loads that placement into
 * the adView container at its measured width.
 */
package com.welsalia.modulecommon.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsalia.modulecommon.R
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.anythink.nativead.api.ATNativeAdView

class AdFlowFragment : Fragment(R.layout.fragment_ad_flow) {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val placementId= requireArguments().getString("placementId")!!
        val adContainer = view.findViewById<ATNativeAdView>(R.id.adView)
        // Posting defers the load until after layout, so width holds the measured value rather
        // than 0.
        adContainer.post {
            NativeAdHelper(requireActivity()).loadAd(placementId, adContainer, adContainer.width)
        }
    }
}
