/*
 * Keeps the WeChat login views in step with two variables through dirty bits: each setter stores
 * its value, sets its bit and requests a rebind, and executeBindings takes and clears all bits at
 * once, then refreshes only the groups whose bits are set. The init block marks everything dirty
 * so the first pass binds all views. Bits are read and written under the instance lock, so a
 * setter running during a pass cannot lose its bit.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

/**
 * Index 0 is the root; 1 to 7 are the views found through sViewsWithIds. The buttons pick a
 * channel through viewModel.loginWithChannel, the check box writes viewModel.agreed and back calls
 * page.onClickBack.
 */
class ActivityWechatLoginBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityWechatLoginBinding(
    bindingComponent,
    root,
    0,
    bindings[6] as CheckBox,
    bindings[3] as TextView,
    bindings[1] as TextView,
    bindings[2] as ImageView,
    bindings[5] as Button,
    bindings[7] as TextView,
    bindings[4] as Button
) {

    /**
     * Eight slots: the root plus the seven ids in sViewsWithIds, whose indices pick the
     * constructor arguments above, e.g. index 6 becomes agree and 4 becomes wechatLogin.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    // bit 0: page, bit 1: viewModel, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1L

    override var page: WeChatLoginActivity? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.page)
            super.requestRebind()
        }

    override var viewModel: WeChatLoginViewModel? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = this.page
        // Locals snapshot both variables; the listeners below capture these, so clicks keep
        // reaching the objects seen in this pass until a later pass replaces them.
        val viewModel = this.viewModel
        // 0x5 is page or invalidate-all: setting only page gives 0x1, and 0x1 and 0x5 is 1, so
        // back is rewired, while 0x1 and 0x6 is 0 and the viewModel views are left alone.
        if ((dirtyFlags and 0x5L) != 0L) {
            back.setOnClickListener { page?.onClickBack(it) }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            appName.text = viewModel?.message?.value
            // A null icon resource leaves the image shown before in place.
            viewModel?.iconRes?.value?.let { icon.setImageResource(it) }
            // The checked state is assigned before the new listener below is attached, so this
            // assignment is not reported through that listener.
            agree.isChecked = viewModel?.agreed?.value == true
            agree.setOnCheckedChangeListener { _, checked -> viewModel?.agreed?.value = checked }
            wechatLogin.setOnClickListener { viewModel?.loginWithChannel(LoginChannel.WECHAT) }
            qqLogin.setOnClickListener { viewModel?.loginWithChannel(LoginChannel.QQ) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        // Replaces rather than ORs the flags; bit 2 alone matches both masks in executeBindings.
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // A value of the wrong type makes the cast throw; unknown ids return false and change
            // nothing.
            BR.page -> page = variable as WeChatLoginActivity?
            BR.viewModel -> viewModel = variable as WeChatLoginViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back, 1)
            put(R.id.icon, 2)
            put(R.id.appName, 3)
            put(R.id.wechatLogin, 4)
            put(R.id.qqLogin, 5)
            put(R.id.agree, 6)
            put(R.id.tvUser, 7)
        }
    }

    init {
        setRootTag(root)
        invalidateAll()
    }
}
