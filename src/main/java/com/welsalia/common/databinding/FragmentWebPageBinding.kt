/*
 * Gives typed access to the web page layout's WebView. The inflate overloads inflate the layout
 * detached, attach it to root only when attachToRoot is set, and build the Impl through bind,
 * which finds the view by id. There are no variables, so callers drive the WebView themselves.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of fragment_web_page (no variables): the page's web view.
 */
abstract class FragmentWebPageBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val webview: WebView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentWebPageBinding {
            val view = inflater.inflate(R.layout.fragment_web_page, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentWebPageBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentWebPageBinding = FragmentWebPageBindingImpl(null, view)
    }
}
