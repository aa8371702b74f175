package repository

import com.squareup.moshi.Types
import com.welsalia.common.data.bean.HttpLog
import java.io.File
import network.RetrofitFactory
import preference.AppProvider

/**
 * The app's local files: the network log that HttpLogActivity shows (JSON List<HttpLog>).
 */
object AppRepository {

    val logFile: File
        get() = File(AppProvider.appProvider().filesDir, "http_log.json")

    private val logAdapter = RetrofitFactory.moshi.adapter<List<HttpLog>>(
        Types.newParameterizedType(List::class.java, HttpLog::class.java)
    )

    /** Appends one request and its answer to the log file. */
    @Synchronized
    fun addHttpLog(log: HttpLog) {
        val file = logFile
        val logs = if (file.exists()) logAdapter.fromJson(file.readText()).orEmpty() else emptyList()
        file.writeText(logAdapter.toJson(logs + log))
    }
}
