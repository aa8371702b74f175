/*
 * Wraps the drama list layout: inflate builds the view tree and passes it to bind, which casts the
 * root to LinearLayout and looks up the search bar, list and empty view by id once. Callers then
 * read the three views through the fields instead of looking them up again.
 */
package com.welsalia.djfire.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.djfire.R

/**
 * Binding of fragment_icp_drama, the drama list: the search bar, the list and its empty view.
 */
class FragmentIcpDramaBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tvSearch: TextView,
    @JvmField val rvIcpDrama: RecyclerView,
    @JvmField val tvEmpty: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentIcpDramaBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentIcpDramaBinding {
            // Always inflates unattached, so the parent only supplies layout params. The addView
            // below attaches the view only when attachToParent is true and a parent exists; a null
            // parent adds nothing.
            val root = inflater.inflate(R.layout.fragment_icp_drama, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentIcpDramaBinding = FragmentIcpDramaBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.tvSearch),
            rootView.findViewById(R.id.rvIcpDrama),
            rootView.findViewById(R.id.tvEmpty)
        )
    }
}
