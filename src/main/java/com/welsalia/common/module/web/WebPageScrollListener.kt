/*
 * Detects scrolling to the end of the web content and notifies WebPageFragment's shared bottom
 * listener.
 */
package com.welsalia.common.module.web

import android.view.View
import logging.AppLogger

class WebPageScrollListener(val fragment: WebPageFragment): View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        AppLogger.log("initWebView, htmlHeight: ${fragment.binding.webview.scale * fragment.binding.webview.contentHeight}, webviewHeight: ${view.height}, scrollY: $scrollY")
        // With a content height of zero, the offset would be negative and would wrongly report the
        // bottom.
        if (fragment.binding.webview.contentHeight > 0) {
            // Remaining scrollable distance below the visible area
            val offset = fragment.binding.webview.scale * fragment.binding.webview.contentHeight - view.height - scrollY
            // For example, scale 2, content 1000, view 800 and scrollY 1195 give an offset of 5,
            // so the listener is called; this repeats on every scroll event near the bottom.
            if (offset <= 10.0f) {
                AppLogger.log("initWebView, scrollToBottom")
                WebPageFragment.bottomListener?.scrollToBottom()
            }
        }
    }
}
