package com.welsalia.djfire.module.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.djfire.databinding.FragmentSearchBinding
import com.welsalia.djfire.module.drama.DramaAdapter
import com.welsalia.djfire.module.drama.DramaDetailFragment
import com.welsalia.djfire.module.drama.IcpDramaViewModel
import listener.ItemClickListener

/**
 * Searches the dramas by title; a result opens its detail page (as ItemClickListener type 1 does).
 */
class SearchFragment : BaseVMFragment<FragmentSearchBinding, IcpDramaViewModel>() {

    private val model by lazy { ViewModelProvider(this).get(IcpDramaViewModel::class.java) }

    override fun getViewModel() = model

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        mViewBinding.rvSearch.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvSearch.adapter = DramaAdapter(object : ItemClickListener<DJXDrama> {
            override fun onItemClick(itemView: View, view: View, item: DJXDrama, position: Int) {
                DramaDetailFragment.drama = item
                DramaDetailFragment.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
                DramaDetailFragment.start(requireContext())
            }
        })
        mViewBinding.btnSearch.setOnClickListener { model.search(mViewBinding.etSearch.text.toString()) }
        model.searchList.observe(viewLifecycleOwner) {
            (mViewBinding.rvSearch.adapter as DramaAdapter).submitList(it)
        }
    }
}
