/*
 * Holds the views of the main screen, found by id in the inflated activity_main layout. The
 * constructor is private, so instances come only from inflate or bind. Both inflate overloads end
 * in bind.
 */
package com.welsalia.djfire.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.welsalia.djfire.R

/**
 * Binding of activity_main: the screen container above the tab bar.
 */
class ActivityMainBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val flContainer: FrameLayout,
    @JvmField val rgTab: RadioGroup,
    @JvmField val rbDrama: RadioButton,
    @JvmField val rbHistory: RadioButton,
    @JvmField val rbMine: RadioButton
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityMainBinding {
            // The layout is inflated unattached, so its own layout params are read against the
            // parent. It is then added by hand only when asked.
            val root = inflater.inflate(R.layout.activity_main, parent, false)
            if (attachToParent) {
                // When attachToParent is true but parent is null, the view is simply not attached.
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * The root must be a LinearLayout or the cast throws. If an id is missing, findViewById
         * gives null and the constructor's non-null parameter check fails.
         */
        @JvmStatic
        fun bind(rootView: View): ActivityMainBinding = ActivityMainBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.flContainer),
            rootView.findViewById(R.id.rgTab),
            rootView.findViewById(R.id.rbDrama),
            rootView.findViewById(R.id.rbHistory),
            rootView.findViewById(R.id.rbMine)
        )
    }
}
