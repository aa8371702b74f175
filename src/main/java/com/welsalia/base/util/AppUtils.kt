/*
 * Checks whether an app is installed by passing its package name to PackageUtil.
 */
package com.welsalia.base.util

import android.content.Context

object AppUtils {
    /**
     * 是否安装了包名为 packageName 的应用
     */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = PackageUtil.isPackageInstalled(context, packageName)
}
