package com.njjlg.free.module.mine

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * The VIP page's view model (com.njjlg.free.di.AppModules.viewModelModule registers it).
 */
class VestBuyVipViewModel(app: Application) : AhzyVipViewModel(app)
