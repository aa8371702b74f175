/*
 * Shows one drama's title and description and records it as watched with the drama SDK. The drama
 * arrives through companion fields rather than arguments, so callers set those fields first and
 * then call start.
 */
package com.welsalia.djfire.module.drama

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.ActivityContext
import com.welsalia.djfire.databinding.FragmentDramaDetailBinding

/**
 * A drama's detail page; the drama and where it was entered from are set before start. Watching it
 * adds it to the watch history.
 */
class DramaDetailFragment : BaseVMFragment<FragmentDramaDetailBinding, IcpDramaViewModel>() {

    companion object {
        /**
         * Process-wide and never cleared: a later start without setting it shows the last drama
         * again, and null leaves the texts empty and records nothing.
         */
        var drama: DJXDrama? = null
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom? = null

        fun start(context: Context) {
            ActivityContext(context).start<DramaDetailFragment>()
        }
    }

    private val model by lazy { ViewModelProvider(this).get(IcpDramaViewModel::class.java) }

    override fun getViewModel() = model

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        drama?.let {
            mViewBinding.tvDramaTitle.text = it.title
            mViewBinding.tvDramaDesc.text = it.desc
            // Runs each time the view is ready, so recreating the view records the watch again.
            DJXSdk.service().watchDrama(it)
        }
    }
}
