// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.waterclean.works

import androidx.lifecycle.ViewModel

class WorksListViewModel : ViewModel()
