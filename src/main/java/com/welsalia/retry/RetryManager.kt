package com.welsalia.retry

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Keeps failed uploads (the key of their handler and the request JSON) in a file of the app's
 * files dir, and replays them through the handler registered for that key. A replay that succeeds
 * is dropped; one that fails, or has no handler yet, stays for the next replay.
 */
object RetryManager {

    interface RetryHandler {
        suspend fun retry(jsonRequest: String?): Boolean
    }

    private val handlers = HashMap<String, RetryHandler>()
    private lateinit var file: File

    fun init(context: Context) {
        file = File(context.filesDir, "retry_requests.json")
    }

    fun register(key: String, handler: RetryHandler) {
        handlers[key] = handler
    }

    @Synchronized
    fun save(key: String, jsonRequest: String) {
        file.writeText(read().put(JSONObject().put("key", key).put("request", jsonRequest)).toString())
    }

    suspend fun retryAll() {
        val stored = synchronized(this) { read().also { file.delete() } }
        for (i in 0 until stored.length()) {
            val key = stored.getJSONObject(i).getString("key")
            val request = stored.getJSONObject(i).getString("request")
            val isDone = try {
                handlers[key]?.retry(request) == true
            } catch (e: Exception) {
                false
            }
            if (!isDone) {
                save(key, request)
            }
        }
    }

    private fun read() = if (file.exists()) JSONArray(file.readText()) else JSONArray()
}
