package com.njjlg.free.databinding

/**
 * Binding of another app's parental-control sheet, named only by a branch no caller selects
 * (HttpLogActionClickListener's last mode): the smallest form that compiles.
 */
class DialogParentalControlShowBinding
