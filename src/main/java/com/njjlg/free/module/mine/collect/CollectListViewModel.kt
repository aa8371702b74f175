// Smallest form: com.njjlg.free.di.AppModules.viewModelModule names this view model and
// MultiActionClickListener (case 2) runs a task on it.
package com.njjlg.free.module.mine.collect

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

class CollectListViewModel(application: Application) : BaseViewModel(application)
