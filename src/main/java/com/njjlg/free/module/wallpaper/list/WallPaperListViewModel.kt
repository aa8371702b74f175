// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.wallpaper.list

import androidx.lifecycle.ViewModel

class WallPaperListViewModel : ViewModel()
