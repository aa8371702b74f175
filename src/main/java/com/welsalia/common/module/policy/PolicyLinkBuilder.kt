/*
 * Makes a tappable title. A span covering the whole text opens the link in the in-app web page.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.welsalia.common.module.web.WebPageFragment

/**
 * An agreement title that opens its link in the web page when tapped.
 */
object PolicyLinkBuilder {

    @JvmStatic
    fun buildLink(context: Context, title: String, url: String?): CharSequence =
        SpannableString(title).apply {
            // The span runs from 0 to title.length and is exclusive at both ends, so text added
            // next to the title is not linked.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A null url is passed on as an empty string.
                    WebPageFragment.start(context, url ?: "")
                }
            }, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
