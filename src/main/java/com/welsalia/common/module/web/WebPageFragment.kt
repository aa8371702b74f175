package com.welsalia.common.module.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.welsalia.base.util.ActivityContext

/**
 * A web page in the fragment host. Smallest form for the start path; [login-web] completes it.
 */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { loadUrl(requireArguments().getString(KEY_URL) ?: "") }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val activityContext = ActivityContext(context)
            activityContext.put(KEY_URL, url)
            activityContext.startFragment(WebPageFragment::class.java)
        }
    }
}
