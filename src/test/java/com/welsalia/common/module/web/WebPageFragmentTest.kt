package com.welsalia.common.module.web

import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.common.R
import com.welsalia.djfire.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class WebPageFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePageLoadsTheUrlAndItsJsCloseFinishesIt() {
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebPageFragment.start(opener, "http://127.0.0.1/agreement.html")
        val intent = shadowOf(opener).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)

        val host = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = host.findViewById<WebView>(R.id.webview)
        assertEquals("http://127.0.0.1/agreement.html", shadowOf(webView).lastLoadedUrl)
        val jni = shadowOf(webView).getJavascriptInterface(WebPageFragment.JS_NAME) as WebPageJNI
        jni.close()
        assertTrue(host.isFinishing)
    }

    @Test
    fun saveImageToGalleryWritesTheImage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val file = File(app.cacheDir, "pic.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebPageJNI(activity).saveImageToGallery(file.absolutePath)
        val resolver = shadowOf(app.contentResolver)
        val end = System.currentTimeMillis() + 10_000
        while (resolver.insertStatements.isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val row = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("Pictures/webview", row.contentValues.getAsString(MediaStore.Images.ImageColumns.RELATIVE_PATH))
    }
}
