/*
 * Writes a bitmap as a full-quality JPEG into the shared Pictures/dir folder, taking one of two
 * paths by API level. Below Android Q it writes a file directly and broadcasts a media-scan intent
 * so the gallery picks it up. From Q on it inserts a MediaStore row and streams the JPEG into the
 * returned URI. IO failures are printed and swallowed, so the caller gets no result either way.
 */
package com.welsalia.base.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * @receiver 要保存的Bitmap
 * @param context 需要传一个Context
 * @param dir 文件夹名
 * @param fileName 文件名
 */
fun Bitmap.saveBitmap(
    context: Context,
    dir: String,
    fileName: String,
) {
    // Nothing is written unless external storage is mounted with read-write access; in that case
    // the call just returns.
    if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) return

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val absolutePath =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/$dir"
        val dirFile = File(absolutePath)
        try {
            // 目录不存在则新建目录
            if (!dirFile.exists()) {
                // mkdir creates only the last folder level and its result is ignored; if it fails,
                // the FileOutputStream below throws FileNotFoundException, which the catch
                // handles.
                dirFile.mkdir()
            }

            // 设置图片名称
            // Names not ending in .jpg or .jpeg get ".jpg" appended, e.g. "photo" becomes
            // "photo.jpg" and "photo.png" becomes "photo.png.jpg".
            val file = if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                File(absolutePath, fileName)
            } else {
                File(absolutePath, "$fileName.jpg")
            }
            val fos = FileOutputStream(file)
            // use closes the stream when writing fails too.
            val success = fos.use {
                compress(Bitmap.CompressFormat.JPEG, 100, fos).also {
                    // 将文件保存到相册
                    fos.flush()
                }
            }
            // compress returns false when encoding fails; the file is then left as written, but no
            // scan is requested.
            if (!success) return

            // 刷新相册
            val uri: Uri = Uri.fromFile(file)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    } else {
        val values = ContentValues()
        // The stored name drops a .jpg or .jpeg suffix, e.g. "photo.jpg" becomes "photo".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName.removeSuffix(".jpg").removeSuffix(".jpeg"))
        values.put(MediaStore.Images.Media.DESCRIPTION, "This is an $dir image")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH puts the item under Pictures/dir, the same folder the older branch writes
        // to.
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + dir)
        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // insert can return null; then no stream is opened and the method returns below without
        // writing.
        val insertUri = context.contentResolver.insert(external, values)
        try {
            var os: OutputStream? = null
            if (insertUri != null) {
                os = context.contentResolver.openOutputStream(insertUri)
            }
            if (os == null) return
            os.use {
                compress(Bitmap.CompressFormat.JPEG, 100, os)
                // 将文件保存到相册
                os.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

object BitmapSaver {
    /**
     * 保存到相册的 Pictures/dir 下
     */
    @JvmStatic
    fun saveToGallery(bitmap: Bitmap, context: Context, dir: String, fileName: String) {
        // Static entry point for Java callers; it only forwards to the extension function.
        bitmap.saveBitmap(context, dir, fileName)
    }
}
