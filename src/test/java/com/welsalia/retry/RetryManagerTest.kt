/*
 * Saves one ad_income request in RetryManager and calls retryAll three times. The handler fails on
 * the first replay and succeeds on the second. The two recorded replays show that a failed request
 * stays stored and a successful one is dropped, so the third call has nothing to send.
 */
package com.welsalia.retry

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RetryManagerTest {
    @Test
    fun storedUploadIsReplayedUntilItSucceeds() = runBlocking {
        val answers = mutableListOf(false, true)
        val replayed = mutableListOf<String?>()
        RetryManager.init(RuntimeEnvironment.getApplication())
        RetryManager.register("ad_income", object : RetryManager.RetryHandler {
            override suspend fun retry(jsonRequest: String?): Boolean {
                replayed += jsonRequest
                // Answers in order: false on the first replay, true on the second.
                return answers.removeAt(0)
            }
        })
        RetryManager.save("ad_income", """{"ecpm":1.5}""")
        RetryManager.retryAll()
        RetryManager.retryAll()
        RetryManager.retryAll()
        assertEquals(listOf("""{"ecpm":1.5}""", """{"ecpm":1.5}"""), replayed)
    }
}
