/*
 * Gives typed access to the activity_wechat_login layout: seven view fields plus two abstract
 * variables, page and viewModel, whose setters in ActivityWechatLoginBindingImpl mark the binding
 * dirty. The companion's inflate overloads both end in bind, so every instance is that Impl built
 * over an inflated view.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

/**
 * Binding of activity_wechat_login with its page and viewModel variables.
 */
abstract class ActivityWechatLoginBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val agree: CheckBox,
    @JvmField val appName: TextView,
    @JvmField val back: TextView,
    @JvmField val icon: ImageView,
    @JvmField val qqLogin: Button,
    @JvmField val tvUser: TextView,
    @JvmField val wechatLogin: Button
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Setting either variable only schedules a rebind; the listeners and texts change when
     * executeBindings runs, not at assignment.
     */
    abstract var page: WeChatLoginActivity?

    abstract var viewModel: WeChatLoginViewModel?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ActivityWechatLoginBinding {
            // Attachment is done by hand, so a null root with attachToRoot true leaves the view
            // unattached instead of failing.
            val view = inflater.inflate(R.layout.activity_wechat_login, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWechatLoginBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): ActivityWechatLoginBinding = ActivityWechatLoginBindingImpl(null, view)
    }
}
