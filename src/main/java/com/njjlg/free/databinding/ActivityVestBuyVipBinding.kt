/*
 * Maps the views of the purchase layout into typed fields once, at construction, through
 * ViewDataBinding.mapBindings and the id-to-slot table in the companion. With no variables there
 * is nothing to compute, so the rebinding hooks report no pending work and do nothing. inflate
 * builds one from the layout, attaching it to the parent only on request.
 */
package com.njjlg.free.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.njjlg.free.R

/**
 * Binding of activity_vest_buy_vip (no variables): the goods grid, the channel buttons, buy, the
 * agreement check and the tip text.
 */
class ActivityVestBuyVipBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Read from slot 1 of the bindings array, the slot that sViewsWithIds pairs with
     * R.id.goodRecyclerView. Each field below reads the slot paired with its own id there.
     */
    @JvmField
    val goodRecyclerView: RecyclerView = bindings[1] as RecyclerView

    @JvmField
    val alipay: RadioButton = bindings[2] as RadioButton

    @JvmField
    val wepay: RadioButton = bindings[3] as RadioButton

    @JvmField
    val buy: Button = bindings[4] as Button

    @JvmField
    val agreementCheckView: CheckedTextView = bindings[5] as CheckedTextView

    @JvmField
    val tipTextView: TextView = bindings[6] as TextView

    /**
     * The array size 7 must exceed the largest slot in sViewsWithIds (6). A smaller size would
     * make the field initializers read past the end of the array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    init {
        // Tags the root view with this binding so data binding can find the binding from the view
        // later.
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Keys are view ids and values are the bindings-array slots that the fields above read.
         * Changing a slot here means changing the matching field's index and possibly the array
         * size.
         */
        private val sViewsWithIds = android.util.SparseIntArray().apply {
            put(R.id.goodRecyclerView, 1)
            put(R.id.alipay, 2)
            put(R.id.wepay, 3)
            put(R.id.buy, 4)
            put(R.id.agreementCheckView, 5)
            put(R.id.tipTextView, 6)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ActivityVestBuyVipBinding {
            // Inflated without attaching so the view can be wrapped first. When root is null and
            // attachToRoot is true, the view is simply not attached.
            val view = inflater.inflate(R.layout.activity_vest_buy_vip, root, false)
            if (attachToRoot) root?.addView(view)
            return ActivityVestBuyVipBinding(null, view)
        }
    }
}
