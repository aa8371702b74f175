/*
 * Wraps an inflated base_fragment_contain_layout so callers reach its frame as appRoot. Both
 * inflate overloads inflate the layout detached and then add it to the parent if asked, and bind
 * casts the root to FrameLayout, so appRoot and getRoot() are the same view.
 */
package com.welsalia.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R

/**
 * Binding of base_fragment_contain_layout: its root is the appRoot frame that holds the fragment.
 */
class BaseFragmentContainLayoutBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val appRoot: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BaseFragmentContainLayoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BaseFragmentContainLayoutBinding {
            // Inflating with attachToRoot false returns the layout's own root rather than the
            // parent, which bind needs.
            val root = inflater.inflate(R.layout.base_fragment_contain_layout, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true adds nothing and still returns the
                // binding.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BaseFragmentContainLayoutBinding =
            BaseFragmentContainLayoutBinding(rootView as FrameLayout, rootView)
    }
}
