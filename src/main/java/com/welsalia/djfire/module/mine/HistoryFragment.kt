/*
 * History tab: lists dramas from the SDK's watch history using the shared DramaAdapter, opens a
 * tapped drama's detail page the same way the main list does, and lets the user clear the history.
 * Results flow from the fragment-scoped model's historyList into ListUpdateObserver.
 */
package com.welsalia.djfire.module.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.ListUpdateObserver
import com.welsalia.djfire.databinding.FragmentHistoryBinding
import com.welsalia.djfire.module.drama.DramaAdapter
import com.welsalia.djfire.module.drama.DramaDetailFragment
import com.welsalia.djfire.module.drama.IcpDramaViewModel
import listener.ItemClickListener

/**
 * The watch history, reloaded on every resume; clear empties it.
 */
class HistoryFragment : BaseVMFragment<FragmentHistoryBinding, IcpDramaViewModel>() {

    private val model by lazy { ViewModelProvider(this).get(IcpDramaViewModel::class.java) }

    override fun getViewModel() = model

    override fun shouldShowToolbar() = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        mViewBinding.rvViewHistory.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvViewHistory.adapter = DramaAdapter(object : ItemClickListener<DJXDrama> {
            override fun onItemClick(itemView: View, view: View, item: DJXDrama, position: Int) {
                // Same hand-off as the drama list: set both companion fields, then start the
                // detail page.
                DramaDetailFragment.drama = item
                DramaDetailFragment.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
                DramaDetailFragment.start(requireContext())
            }
        })
        // clearHistory clears the history on the SDK side and then reloads it, so the list updates
        // through the same historyList observer.
        mViewBinding.btnClear.setOnClickListener { model.clearHistory() }
        model.historyList.observe(viewLifecycleOwner, ListUpdateObserver(this, ListUpdateObserver.HISTORY))
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, after the observer was attached in onViewReady, also picks up a drama
        // just watched when returning from its detail page.
        model.loadHistory()
    }
}
