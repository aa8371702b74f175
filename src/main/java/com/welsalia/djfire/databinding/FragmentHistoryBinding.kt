/*
 * Holds the history screen's root, clear button, list and empty-state text, all found by id in
 * fragment_history. The private constructor leaves the companion's inflate and bind as the only
 * ways in. The two-argument-style inflate calls bind once the view exists.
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
 * Binding of fragment_history, the watch history: the clear button, the list and its empty view.
 */
class FragmentHistoryBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val btnClear: TextView,
    @JvmField val rvViewHistory: RecyclerView,
    @JvmField val tvHistoryEmpty: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentHistoryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHistoryBinding {
            // Inflating unattached lets the parent shape the layout params without adding the
            // view. The explicit addView then attaches it only when attachToParent is true and a
            // parent is given.
            val root = inflater.inflate(R.layout.fragment_history, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * The root must be a LinearLayout or the cast throws. Each id must exist, or the null from
         * findViewById fails the constructor's non-null check.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentHistoryBinding = FragmentHistoryBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.btnClear),
            rootView.findViewById(R.id.rvViewHistory),
            rootView.findViewById(R.id.tvHistoryEmpty)
        )
    }
}
