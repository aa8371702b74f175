package start

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import backend.BackendServer
import com.welsalia.common.R
import com.welsalia.djfire.MyApplication
import com.welsalia.djfire.module.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app from the manifest's launcher against the backend
 * replacement and writes a PNG of each screen it reaches to target/screens/. It does the host's
 * part only: the device id, the package signature, starting the activities the app asks for.
 * Not a test (surefire skips the name); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer(System.getProperty("server.port", "8089").toInt())
        val app = RuntimeEnvironment.getApplication() as MyApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        try {
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            println("launcher: ${intent?.component?.className}, application: ${app.javaClass.name}")
            var count = 0
            val end = System.currentTimeMillis() + System.getProperty("run.seconds", "40").toLong() * 1000
            var last: Activity? = null
            while (System.currentTimeMillis() < end) {
                if (intent != null) {
                    val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                    Robolectric.buildActivity(activityClass, intent).setup()
                }
                // The main Looper's clock goes with the run's time, so the app's delayed steps come.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                val current = app.lifecycleCallbacks.currentActivity
                if (current != null && current !== last) {
                    last = current
                    shadowOf(Looper.getMainLooper()).idle()
                    val file = File(screens, "%02d_%s.png".format(++count, current.javaClass.simpleName))
                    write(current.window.decorView, file)
                    println("screen: ${current.javaClass.name} -> $file")
                    if (current is MainActivity) {
                        // The user's part: each tab of the main screen, then the drama list's search.
                        for (tab in listOf("rbHistory", "rbMine", "rbDrama")) {
                            current.findViewById<View>(current.resources.getIdentifier(tab, "id", app.packageName)).performClick()
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                            write(current.window.decorView, File(screens, "%02d_MainActivity_%s.png".format(++count, tab)))
                        }
                        current.findViewById<View>(current.resources.getIdentifier("tvSearch", "id", app.packageName)).performClick()
                    }
                }
                val dialog = ShadowDialog.getLatestDialog()
                if (dialog != null && dialog.isShowing) {
                    val file = File(screens, "%02d_dialog.png".format(++count))
                    write(dialog.window!!.decorView, file)
                    println("screen: dialog -> $file")
                    // The user's part: agree to the agreement, confirm the tester's config.
                    val found = ArrayList<View>()
                    dialog.window!!.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
                    (dialog.findViewById<View>(R.id.tv_agree) ?: found.firstOrNull())?.performClick()
                }
                intent = shadowOf(app).nextStartedActivity
                if (intent == null) Thread.sleep(50)
            }
        } finally {
            server.stop()
        }
    }

    private fun write(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
