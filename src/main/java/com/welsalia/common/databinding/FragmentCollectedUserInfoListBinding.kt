/*
 * Gives typed access to the one text view of the collected-information list layout. The inflate
 * overloads inflate it detached, attach it to root only on request and build the Impl through
 * bind. There are no variables or bindings.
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
 * Binding of fragment_collected_user_info_list (no variables): the text of the collected personal information list.
 */
abstract class FragmentCollectedUserInfoListBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val userInfoTxt: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentCollectedUserInfoListBinding {
            // The returned binding's root is the inflated view itself, whether or not it is
            // attached.
            val view = inflater.inflate(R.layout.fragment_collected_user_info_list, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentCollectedUserInfoListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentCollectedUserInfoListBinding = FragmentCollectedUserInfoListBindingImpl(null, view)
    }
}
