/*
 * Wraps an inflated fragment_base_list_with_header: a CoordinatorLayout root plus four views
 * looked up by id, the app bar, the collapsing toolbar layout, the refresh layout and the list.
 * Both inflate overloads inflate the layout detached, add it to the parent only when asked, and
 * hand the root to bind. bind casts the root and fills each field once, so the fields keep
 * pointing at these views for the binding's lifetime.
 */
package com.welsalia.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.welsalia.base.R

/**
 * Binding of fragment_base_list_with_header: a collapsing header above a refreshable list.
 */
class FragmentBaseListWithHeaderBinding private constructor(
    private val rootView: CoordinatorLayout,
    @JvmField val appBarLayout: AppBarLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val refreshLayoutView: SwipeRefreshLayout,
    @JvmField val toolbarLayout: CollapsingToolbarLayout
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentBaseListWithHeaderBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBaseListWithHeaderBinding {
            // Inflating with attachToRoot false returns the layout's own root, which bind needs;
            // with true it would return the parent instead.
            val root = inflater.inflate(R.layout.fragment_base_list_with_header, parent, false)
            if (attachToParent) {
                // A null parent with attachToParent true adds nothing and still returns the
                // binding.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * findViewById searches the whole tree below the root, so these views may sit at any
         * depth; a root that is not a CoordinatorLayout throws ClassCastException.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentBaseListWithHeaderBinding = FragmentBaseListWithHeaderBinding(
            rootView as CoordinatorLayout,
            rootView.findViewById(R.id.appBarLayout),
            rootView.findViewById(R.id.recyclerView),
            rootView.findViewById(R.id.refreshLayoutView),
            rootView.findViewById(R.id.toolbarLayout)
        )
    }
}
