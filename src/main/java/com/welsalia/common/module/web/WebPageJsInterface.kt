/*
 * Exposes methods that JavaScript in a WebView can call: finishing the host activity, reporting
 * the status bar height in pixels, and saving an image from a URL to the gallery. The image is
 * loaded as a bitmap through Glide, and a toast reports success or failure. All three methods act
 * on the activity given at construction.
 */
package com.welsalia.common.module.web

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.util.BitmapSaver
import com.bumptech.glide.Glide
import imagetarget.ImageTarget
import toast.ToastHelper
import java.util.Locale

class WebPageJsInterface(activity: FragmentActivity) {

    /**
     * Kept as a plain Activity; each exposed method uses it as context, and close() finishes it.
     */
    val activity: Activity = activity

    @JavascriptInterface
    @Keep
    fun close() {
        activity.finish()
    }

    @JavascriptInterface
    @Keep
    fun getStatusHeight(): Int {
        val context: Context = activity
        // One manufacturer string looks the dimension up by its public resource name; all others
        // read the id by reflection. A missing id or any thrown exception ends in the final return
        // of 0.
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi") {
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                return context.resources.getDimensionPixelSize(identifier)
            }
        } else {
            try {
                // Read the status bar dimension id from the internal resource class via reflection
                val dimenClass = Class.forName("com.android.internal.R\$dimen")
                val dimenInstance = dimenClass.newInstance()
                val resId = dimenClass.getField("status_bar_height").get(dimenInstance).toString().toInt()
                if (resId > 0) {
                    return context.resources.getDimensionPixelSize(resId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    @JavascriptInterface
    @Keep
    fun saveImageToGallery(url: String) {
        Glide.with(activity)
            .asBitmap()
            .load(url)
            .into(object : ImageTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap) {
                    // The last argument is the current time in milliseconds, as a string.
                    BitmapSaver.saveToGallery(resource, activity, "webview", System.currentTimeMillis().toString())
                    ToastHelper.showActivityToast(activity, "图片已保存至相册")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ToastHelper.showActivityToast(activity, "图片保存失败")
                }
            })
    }
}
