package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/**
 * A good of the VIP page with its selection, which the goods item layout binds to.
 */
data class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))
