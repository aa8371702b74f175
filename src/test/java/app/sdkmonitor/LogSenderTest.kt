/*
 * Drives a SdkMonitor subclass against a local HTTP server to check delivery, URL rotation, a
 * retry delay that doubles, dropping a record after its retries, and that a wake-up arriving while
 * the sender is busy is not lost. The test subclass turns each send into a POST to the URL it is
 * given. The server's handler records every request with its arrival time in hits and answers 200
 * or 500 by path and body. Records go straight onto the manager's pending list, and await keeps
 * waking the shared sender so the test does not sit out its timer. The manager and store are
 * process-wide instances, and the second test clears them so it gets a new sender thread.
 */
package app.sdkmonitor

import com.sun.net.httpserver.HttpServer
import monitorconfig.MonitorConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class LogSenderTest {
    // "path:body" and the time each request came in; /ok takes everything but "poison", /down nothing
    private val hits = CopyOnWriteArrayList<Pair<String, Long>>()
    /**
     * Binding to port 0 lets the system pick a free port, and url reads the real one back. The
     * handler runs on the server's own thread, which is why hits is a copy-on-write list the test
     * thread can read at the same time.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            hits += "${ex.requestURI.path}:$body" to System.currentTimeMillis()
            // A length of -1 means the response has no body, and close ends the exchange so the
            // client's responseCode can return.
            ex.sendResponseHeaders(if (ex.requestURI.path == "/ok" && body != "poison") 200 else 500, -1)
            ex.close()
        }
        start()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private class HttpMonitor(sender: MonitorConfig.ReportSender, listener: MonitorConfig.ReportListener?) :
        SdkMonitor(RuntimeEnvironment.getApplication(), sender, listener) {
        /**
         * key is opened as a URL, so it is one of the sender's URLs. Only a 200 counts as
         * delivered, so every 500 from the handler is a failed attempt.
         */
        override fun send(key: String, data: ByteArray): Boolean {
            val connection = URL(key).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(data) }
            return connection.responseCode == 200
        }
    }

    private fun log(monitor: SdkMonitor, text: String) {
        // Puts a record on the pending list directly, under that list's own lock, instead of going
        // through any logging call.
        synchronized(monitor.manager.pending) { monitor.manager.pending.add(MonitorRecord(monitor.type, text.toByteArray())) }
    }

    /**
     * Polls for up to 15 s. Each round wakes the sender, so a record waiting out its delay is
     * picked up soon after the delay ends. On timeout the message lists every hit so far.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            assertTrue("timed out, hits: $hits", System.currentTimeMillis() < end)
            MonitorManager.instance.sender.wakeUp()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the arrival time of the first request matching hit, and throws if there is none.
     */
    private fun time(hit: String) = hits.first { it.first == hit }.second

    @After
    fun stop() {
        // Setting stopped and waking the sender lets its thread leave its wait. The server then
        // stops with no grace delay.
        MonitorManager.instance?.apply { stopped.set(true); sender.wakeUp() }
        server.stop(0)
    }

    @Test
    fun recordsAreStoredSentRotatedBackedOffAndDropped() {
        // Switches monitoring on for every type.
        MonitorSwitch.checker = MonitorSwitch.Checker { true }
        // no listener: the URL list is still used
        val plain = HttpMonitor(MonitorConfig.ReportSender("plain", listOf(url("/ok")), 2, 200), null)
        log(plain, "first")
        await { hits.any { it.first == "/ok:first" } }

        val rotating = HttpMonitor(
            MonitorConfig.ReportSender("rot", listOf(url("/ok"), url("/down")), 2, 200),
            MonitorConfig.ReportListener("rot", MonitorConfig().apply { rotateUrls = true })
        )
        log(rotating, "second")
        await { hits.any { it.first == "/ok:second" } }
        // The rotating sender's first try here went to /down and got 500. /ok was hit only after
        // at least the 200 ms delay.
        assertTrue(time("/ok:second") - time("/down:second") >= 200)

        // fails on the last good URL, then on the next two picks; past 2 retries it is dropped
        log(rotating, "poison")
        // Three attempts (the first plus 2 retries) and an empty store show the record was given
        // up on rather than kept.
        await { hits.count { it.first.endsWith(":poison") } >= 3 && LogStore.instance.count() == 0L }
        val poison = hits.filter { it.first.endsWith(":poison") }
        assertEquals(listOf("/ok:poison", "/down:poison", "/ok:poison"), poison.map { it.first })
        assertTrue(poison[1].second - poison[0].second >= 200)
        // Gaps of at least 200 ms and then 400 ms show the delay doubling with each retry.
        assertTrue(poison[2].second - poison[1].second >= 400)
    }

    @Test
    fun aWakeUpThatComesWhileTheSenderIsBusyIsNotLost() {
        // A sender of its own, from its start
        MonitorManager.instance = null
        // Clearing both instances makes the next monitor build a new manager, store and sender
        // thread.
        LogStore.instance = null
        MonitorSwitch.checker = MonitorSwitch.Checker { true }
        val monitor = HttpMonitor(MonitorConfig.ReportSender("busy", listOf(url("/ok")), 2, 200), null)
        val sender = monitor.manager.sender
        // Nothing stored: the sender waits for a wake-up.
        await(sender, Thread.State.WAITING, "run")
        // Holding the store's monitor stops the woken sender inside sendNext. While it is BLOCKED
        // there, a record is added and a second wake-up is sent.
        synchronized(LogStore.instance) {
            // Woken, it looks at the store, which is held here: the next record and wake-up come meanwhile.
            sender.wakeUp()
            await(sender, Thread.State.BLOCKED, "sendNext")
            log(monitor, "late")
            sender.wakeUp()
        }
        // This loop sends no wake-up, so the record goes out only if the sender remembered the
        // wake-up it got while blocked.
        val end = System.currentTimeMillis() + 5000
        while (hits.none { it.first == "/ok:late" }) {
            assertTrue("the record waits", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Polls every 5 ms for up to 5 s until the thread is in the given state with method somewhere
     * on its stack.
     */
    private fun await(thread: Thread, state: Thread.State, method: String) {
        val end = System.currentTimeMillis() + 5000
        while (thread.state != state || thread.stackTrace.none { it.methodName == method }) {
            assertTrue("sender is ${thread.state}", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }
}
