// Smallest form: only app.di2.AppModules.viewModelModule names this view model.
package com.njjlg.free.module.wallpaper.detail

import androidx.lifecycle.ViewModel

class WallPaperDetailViewModel : ViewModel()
