/*
 * Drama list tab: shows a vertical list of dramas from a fragment-scoped IcpDramaViewModel, opens
 * a drama's detail page when it is tapped, and opens search from the search bar. The model's
 * dramaList is observed through SwitchObserver with the fragment's view lifecycle.
 */
package com.welsalia.djfire.module.drama

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.SwitchObserver
import com.welsalia.base.util.ActivityContext
import com.welsalia.djfire.databinding.FragmentIcpDramaBinding
import com.welsalia.djfire.module.search.SearchFragment
import listener.ItemClickListener

/**
 * The drama list from the drama content SDK; a drama opens its detail page.
 */
class IcpDramaFragment : BaseVMFragment<FragmentIcpDramaBinding, IcpDramaViewModel>() {

    private val model by lazy { ViewModelProvider(this).get(IcpDramaViewModel::class.java) }

    override fun getViewModel() = model

    override fun shouldShowToolbar() = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        mViewBinding.rvIcpDrama.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvIcpDrama.adapter = DramaAdapter(object : ItemClickListener<DJXDrama> {
            override fun onItemClick(itemView: View, view: View, item: DJXDrama, position: Int) {
                // Both companion fields must be set before start, because the detail page reads
                // them once its view is ready.
                DramaDetailFragment.drama = item
                DramaDetailFragment.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
                DramaDetailFragment.start(requireContext())
            }
        })
        // SearchFragment gets its own model, so searching leaves this list's data unchanged.
        mViewBinding.tvSearch.setOnClickListener { ActivityContext(this).start<SearchFragment>() }
        model.dramaList.observe(viewLifecycleOwner, SwitchObserver(this, 1))
        super.onViewReady(view, savedInstanceState)
    }
}
