/*
 * Handles two unrelated clicks chosen by mode, with owner and param holding that mode's view or
 * fragment and its payload. Mode 0 closes an audit ad, and any other mode sets a live wallpaper
 * from a video detail page.
 */
package com.welsalia.common.widget

import android.view.View
import com.njjlg.free.module.base.AdDialogHelper
import com.njjlg.free.module.base.WallpaperDialogCallback
import com.njjlg.free.module.video.VestVideoDetailItemFragment
import java.io.Serializable

internal class WidgetClickListener(
    private val mode: Int,
    private val owner: Any,
    private val param: Serializable
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Close button of the audit ad view
                val adView = owner as AuditAdView
                @Suppress("UNCHECKED_CAST")
                val closeCallback = param as () -> Unit
                // Cancelling first keeps a running countdown from invoking the same close callback
                // again when it ends.
                adView.countdownJob?.cancel()
                closeCallback()
            }
            else -> {
                // Set the live wallpaper from the video detail page
                val fragment = owner as VestVideoDetailItemFragment
                val url = param as String
                AdDialogHelper.showDialogAndAd(
                    fragment,
                    "is_show_dialog_on_set_live_wallpaper",
                    "is_show_ad_on_set_live_wallpaper",
                    WallpaperDialogCallback(fragment, url)
                )
            }
        }
    }
}
