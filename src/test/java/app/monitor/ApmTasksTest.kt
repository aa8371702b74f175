/*
 * Robolectric tests of the monitor's background tasks: session upload to a local HTTP server,
 * database setup for event records, device-id polling, the shared executor, and the log manager's
 * timer. The tests share global objects, so each one sets the GlobalState fields it relies on
 * before running a task.
 */
package app.monitor

import android.os.Handler
import android.os.Looper
import app.core.ApmContext
import app.database.DatabaseHolder
import app.device.DeviceIdTask
import app.event.LogSendManager
import app.event.TimeListener
import app.model.EventRecord
import app.util.executor.ExecutorHolder
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class ApmTasksTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The id comes from a lambda, so a test can change the device id between runs. The aid 1234
     * and os=android values are what the upload test later finds in the query and body.
     */
    private fun apmContext(id: () -> String) = ApmContext(app, ApmContext.IdProvider { id() }, object : AppInfoProvider {
        override fun getAid() = "1234"
        override fun getVersionName() = "1.0"
        override fun getChannel() = "test"
        override fun getCommonParams() = mapOf<String, Any>("os" to "android")
        override fun getCounters() = mapOf<String, Int>()
        override fun getExtras() = mapOf<String, Any>()
        override fun getTags() = listOf<String>()
    })

    @Test
    fun sessionUploadPostsGzipJsonAndReportsTheResult() {
        // The handler reads status when each request arrives, so setting it to 500 between runs
        // makes only the second upload fail.
        var status = 200
        val bodies = mutableListOf<Pair<String, JSONObject>>()
        // Port 0 lets the system pick a free port. The handler unzips the gzip body, records it
        // with the query string, and answers with no body (length -1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/monitor/collect/c/session") { ex ->
                bodies += ex.requestURI.query to JSONObject(GZIPInputStream(ex.requestBody).readBytes().toString(Charsets.UTF_8))
                ex.sendResponseHeaders(status, -1)
                ex.close()
            }
            start()
        }
        try {
            SessionUploadTask.collectorUrl = "http://127.0.0.1:${server.address.port}/monitor/collect/c/session"
            GlobalState.apmContext = apmContext { "42" }
            val results = mutableListOf<Boolean>()
            SessionUploadTask { results += it }.run()
            status = 500
            SessionUploadTask { results += it }.run()
            // A 200 answer reports true and a 500 reports false, in the order the tasks ran.
            assertEquals(listOf(true, false), results)
            val (query, json) = bodies[0]
            assertTrue(query.endsWith("aid=1234"))
            assertEquals("42", json.getString("device_id"))
            assertEquals("android", json.getString("os"))
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it bound.
            server.stop(0)
        }
    }

    @Test
    fun initTaskOpensTheDatabaseThatStoresEventRecords() {
        // InitTask runs first so DatabaseHolder has a database when the record is saved.
        InitTask(app, true).run()
        DatabaseHolder.getInstance().saveRecord(EventRecord().apply { name = "open"; timestamp = 7 })
        DatabaseHolder.getInstance().database.rawQuery("SELECT name, timestamp FROM events", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("open", it.getString(0))
            assertEquals(7L, it.getLong(1))
        }
    }

    @Test
    fun deviceIdTaskPollsUntilTheIdIsKnown() {
        var id = "0"
        GlobalState.apmContext = apmContext { id }
        GlobalState.appContext = app
        // Preferences are cleared so nothing cached by another test is reused.
        GlobalState.preferences = null
        DeviceIdTask(Handler(Looper.getMainLooper())).run()
        val prefs = GlobalState.getPreferences().preferences
        // While the id is still "0", the task stores nothing.
        assertNull(prefs.getString("device_id", null))
        id = "did-1"
        // Advancing the main looper's clock 15 s lets the task's delayed polls run, and they now
        // see did-1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals("did-1", prefs.getString("device_id", null))
    }

    @Test
    fun sharedExecutorKeepsRunningAfterShutdown() {
        val executor = ExecutorHolder.executor
        executor.shutdown()
        // Both shutdown calls are expected to have no effect: nothing is drained, and later tasks
        // still run.
        assertTrue(executor.shutdownNow().isEmpty())
        val ran = CountDownLatch(1)
        executor.execute { ran.countDown() }
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        assertFalse(executor.isShutdown)
    }

    @Test
    fun theLogManagerTicksItsListenersFromTheStartOfItsThread() {
        val ticked = CountDownLatch(1)
        LogSendManager.InstanceHolder.instance.listeners.add(TimeListener { ticked.countDown() })
        // Its first tick may come before the listener is in; the next one is 30 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(ticked.await(5, TimeUnit.SECONDS))
    }
}
