/*
 * Gives typed access to the activity_http_log layout, whose only exposed view is the sticky
 * RecyclerView. The companion inflates or binds a view and always hands it to
 * ActivityHttpLogBindingImpl, which fills the field.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.R

/**
 * Binding of activity_http_log (no variables): the list of logged requests.
 */
abstract class ActivityHttpLogBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val sticky: RecyclerView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ActivityHttpLogBinding {
            // Inflating without attaching lets root supply layout params while the view is added
            // by hand below; a null root with attachToRoot true adds nothing.
            val view = inflater.inflate(R.layout.activity_http_log, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHttpLogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): ActivityHttpLogBinding = ActivityHttpLogBindingImpl(null, view)
    }
}
