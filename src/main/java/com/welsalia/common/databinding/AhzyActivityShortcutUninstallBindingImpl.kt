/*
 * Hands the five mapped views to the base binding and has no variables, so all binding hooks are
 * no-ops and nothing is ever pending.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.anythink.nativead.api.ATNativeAdView
import com.welsalia.common.R

/**
 * Index 0 is the root; 1 to 5 are the views found through sViewsWithIds.
 */
class AhzyActivityShortcutUninstallBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyActivityShortcutUninstallBinding(
    bindingComponent,
    root,
    0,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[1] as ImageView,
    bindings[5] as ATNativeAdView
) {

    /**
     * Six slots: the root plus five ids, which the constructor reorders, e.g. slot 1 (icon)
     * becomes the fourth view argument and slot 5 the ad view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Indices here must match the bindings positions read in the constructor; changing one
         * without the other swaps or miscasts views.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.icon, 1)
            put(R.id.appName, 2)
            put(R.id.cancel, 3)
            put(R.id.confirm, 4)
            put(R.id.nativeAdView, 5)
        }
    }
}
