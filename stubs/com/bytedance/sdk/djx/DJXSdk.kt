// Stand-in for the drama content SDK's entry (DJXSdk.service()): serves the dramas of the plain
// data file stubs/com/bytedance/sdk/djx/dramas.json, searches their titles, and keeps the dramas
// watched in the detail page as the watch history (in memory).
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.model.DJXDrama
import org.json.JSONArray
import java.io.File

object DJXSdk {
    var dataFile = File("stubs/com/bytedance/sdk/djx/dramas.json")

    fun service(): IDJXService = Service

    interface IDJXService {
        fun requestAllDrama(page: Int, count: Int, callback: (List<DJXDrama>) -> Unit)
        fun searchDrama(query: String, page: Int, count: Int, callback: (List<DJXDrama>) -> Unit)
        fun requestDramaHistory(page: Int, count: Int, callback: (List<DJXDrama>) -> Unit)
        fun clearDramaHistory()
        fun watchDrama(drama: DJXDrama)
    }

    private object Service : IDJXService {
        private val history = ArrayList<DJXDrama>()

        /**
         * The whole file is read again on every request, and each callback below runs
         * synchronously on the calling thread, whereas the SDK fetches its dramas from its
         * servers.
         */
        private fun all(): List<DJXDrama> {
            if (!dataFile.exists()) return emptyList()
            val array = JSONArray(dataFile.readText())
            return (0 until array.length()).map {
                val o = array.getJSONObject(it)
                DJXDrama(o.getLong("id"), o.getString("title"), o.optString("coverImage"), o.optString("desc"), o.optInt("total"), 1)
            }
        }

        private fun pageOf(list: List<DJXDrama>, page: Int, count: Int) = list.drop((page - 1) * count).take(count)

        override fun requestAllDrama(page: Int, count: Int, callback: (List<DJXDrama>) -> Unit) =
            callback(pageOf(all(), page, count))

        override fun searchDrama(query: String, page: Int, count: Int, callback: (List<DJXDrama>) -> Unit) =
            callback(pageOf(all().filter { it.title.contains(query) }, page, count))

        override fun requestDramaHistory(page: Int, count: Int, callback: (List<DJXDrama>) -> Unit) =
            callback(pageOf(history.toList(), page, count))

        override fun clearDramaHistory() = history.clear()

        override fun watchDrama(drama: DJXDrama) {
            history.removeAll { it.id == drama.id }
            history.add(0, drama)
        }
    }
}
