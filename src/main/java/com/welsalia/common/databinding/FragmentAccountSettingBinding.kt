/*
 * Exposes the account-setting rows as fields, along with the page and viewModel variables the
 * fragment sets. The inflate overloads inflate the layout detached, attach it only on request and
 * go through bind to the Impl, which wires the rows' clicks to page.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel

/**
 * Binding of fragment_account_setting: the sign-out and delete-account rows, which open the
 * page's confirm dialog.
 */
abstract class FragmentAccountSettingBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val deleteAccount: TextView,
    @JvmField val logout: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * The click listeners use the page held when bindings last ran, so a page set later takes
     * effect only after the next executeBindings.
     */
    abstract var page: AccountSettingFragment?

    abstract var viewModel: AccountSettingViewModel?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentAccountSettingBinding {
            val view = inflater.inflate(R.layout.fragment_account_setting, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAccountSettingBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentAccountSettingBinding = FragmentAccountSettingBindingImpl(null, view)
    }
}
