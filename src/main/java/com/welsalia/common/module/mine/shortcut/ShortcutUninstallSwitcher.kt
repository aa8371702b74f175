/*
 * Holds three on/off flags, splashAd, interAd and nativeAd, with the value equality of a data
 * class.
 */
package com.welsalia.common.module.mine.shortcut

data class ShortcutUninstallSwitcher(
    val splashAd: Boolean,
    val interAd: Boolean,
    val nativeAd: Boolean,
)
