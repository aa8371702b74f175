/*
 * Dialog with one switch button that flips MineFragment's teenagerMode, persists the new value and
 * closes.
 */
package com.welsalia.djfire.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rainy.dialog.CommonDialog
import com.welsalia.djfire.R
import preference.PreferenceUtils

/**
 * Teenager mode: shows whether it is on (MineFragment.teenagerMode) and stores the switched choice
 * under TEENAGER_MODE.
 */
class TeenagerModeDialog(private val fragment: MineFragment) : CommonDialog() {

    init {
        layoutRes = R.layout.dialog_teenager_mode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<TextView>(R.id.tvTeenagerSwitch)
        // The label names the action, not the state: while the mode is on, the button offers to
        // turn it off.
        button.setText(if (fragment.teenagerMode) R.string.teenager_mode_off else R.string.teenager_mode_on)
        button.setOnClickListener {
            // The field flips first, so the stored value is the new one: for example, false
            // becomes true and true is written.
            fragment.teenagerMode = !fragment.teenagerMode
            PreferenceUtils.put(fragment.requireContext(), "TEENAGER_MODE", fragment.teenagerMode)
            dismiss()
        }
    }
}
