/*
 * Wraps the search layout: inflate builds the tree and passes it to bind, which casts the root to
 * LinearLayout and resolves the query field, the search button (a TextView) and the results list
 * by id.
 */
package com.welsalia.djfire.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.djfire.R

/**
 * Binding of fragment_search, the search: the query, its button and the results.
 */
class FragmentSearchBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val etSearch: EditText,
    @JvmField val btnSearch: TextView,
    @JvmField val rvSearch: RecyclerView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSearchBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding {
            // Never attaches during inflation. The addView below does that only when
            // attachToParent is true and parent is non-null, so the view is never added twice.
            val root = inflater.inflate(R.layout.fragment_search, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentSearchBinding = FragmentSearchBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.etSearch),
            rootView.findViewById(R.id.btnSearch),
            rootView.findViewById(R.id.rvSearch)
        )
    }
}
