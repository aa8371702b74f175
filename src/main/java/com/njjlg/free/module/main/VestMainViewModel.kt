// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.main

import androidx.lifecycle.ViewModel

class VestMainViewModel : ViewModel()
