/*
 * Exposes the privacy list's recommendation switch and the page variable. The inflate overloads
 * inflate the layout detached, attach it only on request and build the Impl through bind, which
 * ties the switch to the page's LiveData both ways.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment

/**
 * Binding of fragment_privacy_list: the personalised-recommendation switch, bound both ways to
 * page.recommendEnabled.
 */
abstract class FragmentPrivacyListBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val recommendSwitch: Switch
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Until page is set, the switch shows unchecked and its changes are not stored.
     */
    abstract var page: PrivacyListFragment?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentPrivacyListBinding {
            val view = inflater.inflate(R.layout.fragment_privacy_list, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentPrivacyListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentPrivacyListBinding = FragmentPrivacyListBindingImpl(null, view)
    }
}
