// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.guide

import androidx.lifecycle.ViewModel

class GuidePageViewModel : ViewModel()
