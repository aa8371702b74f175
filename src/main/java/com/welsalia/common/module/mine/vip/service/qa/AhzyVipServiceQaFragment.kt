/*
 * Shows one question and answer taken from a Parcelable fragment argument, with the entry's
 * category as the top bar title. Any picture is found by name among the app's drawables at
 * runtime.
 */
package com.welsalia.common.module.mine.vip.service.qa

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.databinding.AhzyFragmentVipQaBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceQa
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One FAQ answer: the "ahzy_vip_service_qa" argument's question, answer and picture (a drawable
 * named by the entry).
 */
class AhzyVipServiceQaFragment : BaseVMFragment<AhzyFragmentVipQaBinding, AhzyViewModel>() {

    /**
     * The view model is created lazily through Koin and is also the one the base class receives
     * from getViewModel.
     */
    private val qaViewModel by viewModel<AhzyViewModel>()

    override fun getViewModel() = qaViewModel

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // With no argument the method returns before any text is set, so the page shows the layout
        // as inflated.
        val qa = arguments?.getParcelable<AhzyVipServiceQa>("ahzy_vip_service_qa") ?: return
        topBar?.setTitle(qa.category)
        binding.question.text = qa.question
        binding.answer.text = qa.answer
        // Without a drawable name the picture keeps the visibility the layout gives it.
        qa.drawable?.let { name ->
            binding.picture.setImageResource(resources.getIdentifier(name, "drawable", requireContext().packageName))
            binding.picture.visibility = View.VISIBLE
        }
    }
}
