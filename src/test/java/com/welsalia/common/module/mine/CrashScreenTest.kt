/*
 * A Robolectric test that feeds an exception to CrashHandler, opens the crash screen from the
 * intent the handler starts, and checks the stack trace on screen and on the clipboard after the
 * copy button is pressed. The setup gives the package a signing certificate. tearDown stops Koin,
 * clears the static headers and policy URLs, and puts back the thread's default uncaught-exception
 * handler that was captured when the test instance was built.
 */
package com.welsalia.common.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import com.welsalia.common.CrashHandler
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import com.welsalia.djfire.MyApplication
import android.content.pm.Signature
import net.CommonHeaders
import org.junit.After
import org.junit.Before
import policy.PolicyUrls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CrashScreenTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Captured before the test so that tearDown can restore it, since the application may install
     * its own handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun signed() {
        // The host's part: the installed package has its signing certificate (read once an activity resumes).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("30820122"))
    }

    @After
    fun tearDown() {
        stopKoin()
        CommonHeaders.headers.clear()
        PolicyUrls.privacyPolicyUrl = null
        PolicyUrls.userAgreementUrl = null
        // Restoring the handler keeps later tests from reporting their exceptions through this
        // app's handler.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /**
     * Reads the first item of the primary clip; the !! fails the test if nothing was copied.
     */
    private fun clipText() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Clicks the top bar's text button that reads [text]. */
    private fun Activity.clickTopButton(text: String) {
        val found = ArrayList<android.view.View>()
        window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        // single() fails if no view, or more than one, shows that text, so the button clicked is
        // unambiguous.
        found.single().performClick()
    }

    @Test
    fun anUncaughtExceptionOpensTheCrashScreenWithItsStackAndCopyPutsItOnTheClipboard() {
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        val error = IllegalStateException("boom")
        // The handler is called directly, so the process is not killed and the test thread keeps
        // running.
        CrashHandler(app).uncaughtException(Thread.currentThread(), error)

        // The crash screen's intent is recorded on the activity that was in front.
        val intent = shadowOf(current).nextStartedActivity
        val crash = Robolectric.buildActivity(AhzyCrashActivity::class.java, intent).setup().get()
        assertEquals(error.stackTraceToString(), crash.binding.crashLog.text.toString())
        crash.clickTopButton("复制")
        assertEquals(error.stackTraceToString(), clipText())
    }

}
