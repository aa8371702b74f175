package com.welsalia.common.module.mine.vip

import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment

/**
 * "点这里": opens the VIP service page, naming the VIP powers its FAQ lists.
 */
class VipLinkSpan(private val fragment: AhzyVipFragment<*, *>) : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityContext(fragment)
            .apply { put("ahzy_vip_service", fragment.getString(R.string.ahzy_vip_service)) }
            .startFragment(AhzyVipServiceFragment::class.java)
    }
}
