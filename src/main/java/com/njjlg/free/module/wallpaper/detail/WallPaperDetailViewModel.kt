// Smallest form: only com.njjlg.free.di.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.wallpaper.detail

import androidx.lifecycle.ViewModel

class WallPaperDetailViewModel : ViewModel()
