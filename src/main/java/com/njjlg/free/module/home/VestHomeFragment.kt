// Smallest compiling form: only a branch no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0) names this class.
package com.njjlg.free.module.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

class VestHomeFragment : Fragment() {
    class ViewModel {
        val hotWord = MutableLiveData<String?>()
    }

    val viewModel = ViewModel()
}
