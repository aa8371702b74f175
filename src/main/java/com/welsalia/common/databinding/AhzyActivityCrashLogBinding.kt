/*
 * Gives typed access to ahzy_activity_crash_log; the companion inflates the layout or takes an
 * existing view and always wraps it in AhzyActivityCrashLogBindingImpl, which supplies the
 * crashLog field.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_activity_crash_log (no variables): the text view that shows the crash log.
 */
abstract class AhzyActivityCrashLogBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val crashLog: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyActivityCrashLogBinding {
            // Passing false here and adding the view afterwards keeps root's layout params without
            // letting the inflater attach it; with a null root nothing is attached.
            val view = inflater.inflate(R.layout.ahzy_activity_crash_log, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyActivityCrashLogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): AhzyActivityCrashLogBinding = AhzyActivityCrashLogBindingImpl(null, view)
    }
}
