package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_activity_crash_log: the text view that shows the crash log.
 */
class AhzyActivityCrashLogBinding private constructor(
    private val rootView: View,
    @JvmField val crashLog: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyActivityCrashLogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AhzyActivityCrashLogBinding {
            val root = inflater.inflate(R.layout.ahzy_activity_crash_log, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AhzyActivityCrashLogBinding =
            AhzyActivityCrashLogBinding(rootView, rootView.findViewById(R.id.crashLog))
    }
}
