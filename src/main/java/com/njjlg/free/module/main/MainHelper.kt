package com.njjlg.free.module.main

import com.njjlg.free.databinding.DialogParentalControlShowBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * Another app's main-screen helper, named only by a branch no caller selects
 * (HttpLogActionClickListener's last mode): the smallest form that compiles.
 */
object MainHelper {
    fun refreshParentalControl(binding: DialogParentalControlShowBinding, dialog: CommonBottomDialog) {}
}
