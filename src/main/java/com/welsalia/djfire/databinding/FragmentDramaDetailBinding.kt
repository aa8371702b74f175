/*
 * Holds the drama detail's root and its two text views, looked up by id in fragment_drama_detail.
 * New instances come only through the companion's inflate and bind, since the constructor is
 * private.
 */
package com.welsalia.djfire.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.djfire.R

/**
 * Binding of fragment_drama_detail, the drama detail: the drama's title and description.
 */
class FragmentDramaDetailBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tvDramaTitle: TextView,
    @JvmField val tvDramaDesc: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentDramaDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDramaDetailBinding {
            // The layout is inflated without attaching, so the parent only sizes its params. The
            // view is added to the parent afterwards, and only on request.
            val root = inflater.inflate(R.layout.fragment_drama_detail, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * A root that is not a LinearLayout makes the cast throw. A missing id fails at the
         * constructor's non-null parameter.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentDramaDetailBinding = FragmentDramaDetailBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.tvDramaTitle),
            rootView.findViewById(R.id.tvDramaDesc)
        )
    }
}
