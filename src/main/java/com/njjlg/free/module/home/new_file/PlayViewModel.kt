// Smallest form: com.njjlg.free.di.AppModules.viewModelModule names this view model and
// MultiActionClickListener (case 1) flips its playing state.
package com.njjlg.free.module.home.new_file

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PlayViewModel : ViewModel() {
    val playing = MutableLiveData(false)
}
