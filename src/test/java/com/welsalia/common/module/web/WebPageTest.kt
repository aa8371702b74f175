/*
 * A Robolectric test of WebPageFragment. WebPageFragment.start launches from a plain activity, and
 * the captured intent is hosted in FragmentContainActivity. The shadow WebView then gives the
 * loaded URL and the JS interface registered under JS_NAME. Through that interface the test saves
 * a PNG from the cache dir, waits for the toast, checks the MediaStore insert and closes the page.
 */
package com.welsalia.common.module.web

import android.app.Activity
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebView
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.djfire.MyApplication
import org.junit.After
import org.junit.Before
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class WebPageTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signed() {
        // The host's part: the installed package has its signing certificate (read once an activity resumes).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start it again.
        stopKoin()
    }

    @Test
    fun theWebPageLoadsItsUrlAndItsJsInterfaceClosesAndSavesImages() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() only launches an intent; the page exists once that intent is hosted on the next
        // line.
        WebPageFragment.start(launcher, "http://127.0.0.1:8089/agreement.html")
        val host = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().get()
        val webView = host.window.decorView.findViewById<WebView>(com.welsalia.common.R.id.webview)
        assertEquals("http://127.0.0.1:8089/agreement.html", shadowOf(webView).lastLoadedUrl)
        val jsInterface = shadowOf(webView).getJavascriptInterface(WebPageFragment.JS_NAME) as WebPageJsInterface

        val image = File(app.cacheDir, "page.png")
        // A 4x4 bitmap is enough to write a valid PNG file.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The external storage state is set to mounted before the save is attempted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Passes a file URI string, in the form the page would hand over.
        jsInterface.saveImageToGallery(image.toURI().toString())
        val end = System.currentTimeMillis() + 10_000
        // The save finishes off the main thread, so the loop polls for up to 10 s for a toast; the
        // assertion after the loop reports a timeout as a wrong toast.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/webview", insert.contentValues.getAsString(MediaStore.Images.ImageColumns.RELATIVE_PATH))

        // close() must finish the host activity.
        jsInterface.close()
        assertTrue(host.isFinishing)
    }
}
