// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.video

import androidx.lifecycle.ViewModel

class VestVideoDetailItemViewModel : ViewModel()
