// Smallest compiling form: only a branch no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0, DispatchClickListener type 2) names this class.
package com.njjlg.free.module.home

import androidx.fragment.app.Fragment

class VestSearchFragment : Fragment() {
    fun onBackClick() {}
}
