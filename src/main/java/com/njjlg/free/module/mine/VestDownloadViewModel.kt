// Smallest form: only com.njjlg.free.di.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.mine

import androidx.lifecycle.ViewModel

class VestDownloadViewModel : ViewModel()
