// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.home.new_file

import androidx.lifecycle.ViewModel

class RandomListViewModel : ViewModel()
