// Smallest form: only com.njjlg.free.di.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.waterclean.works

import androidx.lifecycle.ViewModel

class WorksListViewModel : ViewModel()
