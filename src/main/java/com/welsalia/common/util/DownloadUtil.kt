/*
 * Opens an app-store listing and saves a downloaded update to disk before installing it.
 * gotoAppStore builds a market details intent, picks a store package from the distribution
 * channel, pins the intent to that store when it is installed, and returns whether an activity was
 * started. saveFile streams an OkHttp response body into a temporary file beside the target and
 * reports progress on the main thread. It then renames the file into place and hands it to
 * PackageUtil for install. The two functions share no state.
 */
package com.welsalia.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welsalia.base.util.PackageUtil
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.update.UpdateDownloadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object DownloadUtil {

    @JvmStatic
    fun gotoAppStore(
        context: Context,
        ifFindAppsFail: Boolean,
        umengChannel: String? = null,
        packageName: String? = null
    ): Boolean {
        // With no packageName, the listing shown is the calling app's own.
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "market://details?id=${packageName ?: context.packageName}"
            )
        )
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Needed so the activity can be started from a non-Activity context such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var pkg: String? = null
        val channel = umengChannel ?: AhzyCommonManager.getUmengChannel(context)
        var appStorePkg: String? = null
        var appStorePkg2: String? = null
        // Any channel not listed here leaves both store packages null, so pkg stays null below.
        when (channel) {
            "honor" -> {
                appStorePkg = "com.huawei.appmarket" // 华为
                appStorePkg2 = "com.hihonor.appmarket" // 荣耀
            }

            "xiaomi" -> {
                appStorePkg = "com.xiaomi.market" // 小米
            }

            "huawei" -> {
                appStorePkg = "com.huawei.appmarket" // 华为
            }

            "qq" -> {
                appStorePkg = "com.tencent.android.qqdownloader" // 腾讯
            }

            "oppo" -> {
                appStorePkg = "com.oppo.market" // oppo
                appStorePkg2 = "com.heytap.market" // oppo
            }

            "vivo" -> {
                appStorePkg = "com.bbk.appstore" // vivo
            }

            "baidu" -> {
                appStorePkg = "com.baidu.appsearch" // 百度
            }
        }
        // The second store is tried only when the first is not installed; for example, on channel
        // "oppo" with only com.heytap.market present, pkg becomes com.heytap.market.
        if (PackageUtil.isPackageInstalled(context, appStorePkg)) {
            pkg = appStorePkg
        } else if (appStorePkg2 != null && PackageUtil.isPackageInstalled(context, appStorePkg2)) {
            pkg = appStorePkg2
        }
        try {
            // With no matching store, ifFindAppsFail decides between launching the unpinned
            // intent, which any market handler may take, and returning false without launching
            // anything.
            if (pkg == null) {
                if (ifFindAppsFail) {
                    context.startActivity(intent)
                } else {
                    return false
                }
            } else {
                intent.setPackage(pkg)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            AppLogger.instance.debug("gotoAppStore, e: " + e.message)
            return false
        }
        return true
    }


    /**
     * 下载文件
     * @param body 返回body
     * @param fileName 文件名
     */
    suspend fun saveFile(
        context: Context,
        body: ResponseBody,
        fileName: String, onDownloading: UpdateDownloadCallback?
    ) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val bytes = ByteArray(2048)
            var downloadLen: Long = 0
            // OkHttp reports -1 here when the length is unknown, and the progress callback
            // receives the same value.
            AppLogger.instance.debug("saveFile: body content length: %s", body.contentLength())
            inputStream = body.byteStream()

            // Writing to a ".tmp" sibling keeps a partial download from ever sitting under the
            // final name.
            val tempFile = File(fileName + ".tmp")
            // Clears leftovers from an earlier interrupted run before writing again.
            tempFile.delete()
            if (tempFile.getParentFile() != null && !tempFile.getParentFile().exists()) tempFile.getParentFile()?.mkdirs()
            tempFile.createNewFile()
            outputStream = FileOutputStream(tempFile)
            var temp: Int
            // Each read returns at most 2048 bytes, so a 5000-byte body gives at least three
            // progress calls, the last with downloadLen 5000.
            while ((inputStream.read(bytes).also { temp = it }) != -1) {
                outputStream.write(bytes, 0, temp)
                downloadLen += temp
                // The dispatcher switch happens once per chunk, so the callback always runs on the
                // main thread.
                withContext(Dispatchers.Main) {
                    onDownloading?.invoke(
                        body.contentLength(),
                        downloadLen
                    )
                }
            }
            outputStream.flush()
            // Install is attempted only after a successful rename; a failed rename is logged but
            // not thrown, so the caller sees a normal return.
            if (tempFile.renameTo(File(fileName))) {
                PackageUtil.installApk(context, fileName)
            } else {
                AppLogger.instance.error("saveFile: rename fail")
            }
        } catch (e: FileNotFoundException) {
            AppLogger.instance.error("saveFile: FileNotFoundException ")
            throw e
        } catch (e: Exception) {
            // Logged, then handed on: the caller learns of the failure, and a cancellation goes on.
            AppLogger.instance.error("saveFile: IOException " + e.message)
            throw e
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                AppLogger.instance.error("close stream fail IOException " + e.message)
            } catch (e: Exception) {
                AppLogger.instance.error("close stream fail " + e.message)
            }
        }
    }

}
