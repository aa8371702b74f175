/*
 * Gives typed access to ahzy_activity_shortcut_uninstall, including its ATNativeAdView; the
 * companion builds every instance as AhzyActivityShortcutUninstallBindingImpl over a freshly
 * inflated or supplied view.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.common.R

/**
 * Binding of ahzy_activity_shortcut_uninstall (no variables): app icon and name, the confirm and
 * cancel buttons and the native ad view.
 */
abstract class AhzyActivityShortcutUninstallBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val appName: TextView,
    @JvmField val cancel: TextView,
    @JvmField val confirm: TextView,
    @JvmField val icon: ImageView,
    @JvmField val nativeAdView: ATNativeAdView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyActivityShortcutUninstallBinding {
            // Inflating unattached, then adding only when asked, gives root's layout params;
            // attachToRoot with a null root adds nothing.
            val view = inflater.inflate(R.layout.ahzy_activity_shortcut_uninstall, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyActivityShortcutUninstallBinding = inflate(inflater, null, false)

        /**
         * bind expects a view from this layout; the Impl casts each mapped view and throws if a
         * type differs.
         */
        @JvmStatic
        fun bind(view: View): AhzyActivityShortcutUninstallBinding = AhzyActivityShortcutUninstallBindingImpl(null, view)
    }
}
