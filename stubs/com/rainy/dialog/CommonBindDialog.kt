// Replacement for the rainy dialog library's CommonBindDialog: a CommonDialog whose layout is
// bound through data binding; action (also bindAction, onBind, OooOOo0) gets the binding and the
// live Dialog once the view exists. commonBindDialog (also DialogBuilder.build, OooO0O0_2.OooO0O0)
// makes one and sets it up with the caller's block.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

open class CommonBindDialog<B> : CommonDialog() {
    var action: ((B, Dialog) -> Unit)? = null
    var bindAction by this::action
    var onBind by this::action
    var OooOOo0 by this::action

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action?.invoke(bind((view as ViewGroup).getChildAt(0)), requireDialog())
    }

    /**
     * The binding comes from the data-binding runtime (androidx.databinding.DataBindingUtil.bind,
     * by the layout's root tag); it is looked up by name as that runtime's replacement is built
     * beside this one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bind(view: View): B =
        Class.forName("androidx.databinding.DataBindingUtil").getMethod("bind", View::class.java).invoke(null, view) as B
}

fun <B> commonBindDialog(block: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().apply(block)
