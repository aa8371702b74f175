/*
 * Hosts a WebView that loads the URL passed under KEY_URL. The companion's start and launch put
 * that URL into an ActivityContext and open this fragment. onViewReady enables JavaScript and DOM
 * storage, registers the JavaScript bridge under JS_NAME, and attaches the scroll listener before
 * loading. The static bottomListener is shared by all instances.
 */
package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.databinding.FragmentWebPageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A web page in the fragment host: loads the "url" argument, with WebPageJsInterface as its
 * JavaScript interface and WebPageScrollListener reporting the bottom to bottomListener.
 */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, WebPageViewModel>() {

    private val viewModelLazy: Lazy<WebPageViewModel> = viewModel()

    override fun getViewModel(): WebPageViewModel = viewModelLazy.value

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // A plain WebViewClient makes links the page follows load inside this WebView instead of
        // leaving the app.
        binding.webview.webViewClient = WebViewClient()
        // Pages reach the bridge as the global object named by JS_NAME, here "android".
        binding.webview.addJavascriptInterface(WebPageJsInterface(requireActivity()), JS_NAME)
        binding.webview.setOnScrollChangeListener(WebPageScrollListener(this))
        // A missing url argument loads the empty string.
        binding.webview.loadUrl(requireArguments().getString(KEY_URL) ?: "")
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super runs, while the binding can still be reached.
        binding.webview.destroy()
        super.onDestroyView()
    }

    interface BottomListener {
        fun scrollToBottom()
    }

    companion object {
        const val KEY_URL = "url"
        const val JS_NAME = "android"

        /**
         * The listener lives in the companion object, so it outlives any single page and must be
         * set and cleared by its owner.
         */
        @JvmStatic
        var bottomListener: BottomListener? = null

        @JvmStatic
        fun start(context: Context, url: String) {
            val activityContext = ActivityContext(context)
            activityContext.put(KEY_URL, url)
            activityContext.startFragment(WebPageFragment::class.java)
        }

        /**
         * This does the same as start, but builds the ActivityContext from a Fragment instead of a
         * Context.
         */
        @JvmStatic
        fun launch(fragment: Fragment, url: String) {
            val activityContext = ActivityContext(fragment)
            activityContext.put(KEY_URL, url)
            activityContext.startFragment(WebPageFragment::class.java)
        }
    }
}
