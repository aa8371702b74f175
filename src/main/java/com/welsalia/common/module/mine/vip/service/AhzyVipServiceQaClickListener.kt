/*
 * Opens the Q&A detail fragment for a tapped item, passing that AhzyVipServiceQa under a fixed
 * key.
 */
package com.welsalia.common.module.mine.vip.service

import android.view.View
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.module.mine.vip.service.qa.AhzyVipServiceQaFragment
import listener.ItemClickListener as OnItemClickListener

class AhzyVipServiceQaClickListener : OnItemClickListener<AhzyVipServiceQa> {
    override fun onItemClick(itemView: View, view: View, item: AhzyVipServiceQa, position: Int) {
        // Uses the item view's context, so it needs no fragment reference.
        ActivityContext(itemView.context)
            .apply { put("ahzy_vip_service_qa", item) }
            .startFragment(AhzyVipServiceQaFragment::class.java)
    }
}
