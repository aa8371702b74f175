// Smallest form: only com.njjlg.free.di.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.home

import androidx.lifecycle.ViewModel

class VestRankViewModel : ViewModel()
