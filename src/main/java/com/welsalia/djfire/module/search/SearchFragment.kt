/*
 * Search screen with its own fragment-scoped IcpDramaViewModel. The button sends the query text to
 * search, and each searchList update is submitted to the shared DramaAdapter. Item taps go to a
 * vip-package ItemClickListener built with type 1.
 */
package com.welsalia.djfire.module.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.module.mine.vip.ItemClickListener
import com.welsalia.djfire.databinding.FragmentSearchBinding
import com.welsalia.djfire.module.drama.DramaAdapter
import com.welsalia.djfire.module.drama.IcpDramaViewModel

/**
 * Searches the dramas by title; a result opens its detail page (ItemClickListener type 1).
 */
class SearchFragment : BaseVMFragment<FragmentSearchBinding, IcpDramaViewModel>() {

    private val model by lazy { ViewModelProvider(this).get(IcpDramaViewModel::class.java) }

    override fun getViewModel() = model

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        val itemClickListener = ItemClickListener(this, 1)
        mViewBinding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        // DramaAdapter takes the listener.ItemClickListener interface, so this anonymous wrapper
        // forwards every tap to the differently typed listener built above.
        mViewBinding.rvSearch.adapter = DramaAdapter(object : listener.ItemClickListener<DJXDrama> {
            override fun onItemClick(itemView: View, view: View, item: DJXDrama, position: Int) =
                itemClickListener.onItemClick(itemView, view, item, position)
        })
        // The text is sent unchanged, empty or not, and the model asks the SDK for the first page
        // of 20 results.
        mViewBinding.btnSearch.setOnClickListener { model.search(mViewBinding.etSearch.text.toString()) }
        model.searchList.observe(viewLifecycleOwner) {
            (mViewBinding.rvSearch.adapter as DramaAdapter).submitList(it)
        }
    }
}
