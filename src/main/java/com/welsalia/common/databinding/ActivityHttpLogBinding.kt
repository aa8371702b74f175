package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.common.R

/**
 * Binding of activity_http_log: the list of logged requests.
 */
class ActivityHttpLogBinding private constructor(
    private val rootView: View,
    @JvmField val sticky: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHttpLogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityHttpLogBinding {
            val root = inflater.inflate(R.layout.activity_http_log, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityHttpLogBinding =
            ActivityHttpLogBinding(rootView, rootView.findViewById(R.id.sticky))
    }
}
