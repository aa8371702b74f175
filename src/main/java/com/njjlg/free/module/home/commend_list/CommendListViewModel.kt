// Smallest form: only com.njjlg.free.di.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.home.commend_list

import androidx.lifecycle.ViewModel

class CommendListViewModel : ViewModel()
