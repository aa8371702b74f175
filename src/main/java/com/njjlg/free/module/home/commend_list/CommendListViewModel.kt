// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.home.commend_list

import androidx.lifecycle.ViewModel

class CommendListViewModel : ViewModel()
