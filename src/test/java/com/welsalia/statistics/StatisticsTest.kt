/*
 * Exercises the statistics module against its database with a fake StatisticsUploader that records
 * each batch's actions and answers from a queued list. setUp drops the cached database instance
 * and installs the manager's context and config, so each test opens the database again; tearDown
 * closes it. The tests cover three cases: an event kept after a failed upload and deleted after a
 * successful one, valid JSON written for a crash, and a version 1 database file read after
 * opening.
 */
package com.welsalia.statistics

import android.database.sqlite.SQLiteDatabase
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<Boolean>()
    private val uploads = mutableListOf<List<String?>>()
    /**
     * Each call records the action names of the batch and consumes one answer from the front of
     * answers.
     */
    private val uploader = object : StatisticsUploader {
        override suspend fun uploadEntities(entities: List<StatisticsEntity>): Boolean {
            uploads += entities.map { it.action }
            return answers.removeAt(0)
        }
        override val versionCode = 1
        override val source = "test"
    }

    private fun dao() = StatisticsDatabase.InstanceHolder.getInstance(app).getDao()

    @Before
    fun setUp() {
        // Clears the singleton so getInstance opens the database again for this test.
        StatisticsDatabase.instance = null
        StatisticsManager.mContext = app
        // Routes uploads to the fake uploader above.
        StatisticsManager.mStatisticsConfig = StatisticsConfig(gapMillSeconds = 1, exceptionHandler = null, statisticsHelper = uploader)
    }

    @After
    fun tearDown() {
        StatisticsDatabase.instance?.close()
    }

    @Test
    fun recordedEventIsKeptOnFailedUploadThenUploadedAndDeleted() = runBlocking {
        StatisticsEntity().run {
            name = "system"
            action = "feedback"
            StatisticsManager.record(this)
            StatisticsManager.saveEntity(this, false)
        }
        // First upload fails, second succeeds.
        answers += listOf(false, true)
        // cleanUp is launched and then cancelled once two uploads are seen; withTimeout fails the
        // test if that takes over 5 s.
        val task = launch { UploadCleanupTask().cleanUp() }
        withTimeout(5000) { while (uploads.size < 2) delay(5) }
        task.cancel()
        assertEquals(listOf(listOf("feedback"), listOf("feedback")), uploads)
        // After the successful upload no TYPE_NORMAL row remains.
        assertTrue(dao().getByType(StatisticsManager.TYPE_NORMAL).isEmpty())
    }

    @Test
    fun crashEntityHoldsValidJsonAndGoesToTheConfigsHandler() {
        // A handler that always returns true, which the assertion below expects
        // CrashExceptionHandler to pass back.
        val config = StatisticsConfig(exceptionHandler = { _, _ -> true }, statisticsHelper = uploader)
        // Quotes, a newline and a tab all need escaping in JSON; parsing extra below fails if any
        // of them is written raw.
        val error = IllegalStateException("bad \"quote\"\n\tand a tab")
        assertTrue(CrashExceptionHandler(config).invoke(Thread.currentThread(), error))
        val extra = dao().getByKey("exception").single().extra
        assertTrue(JSONObject(extra!!).getString("stackTrace").contains("bad \"quote\"\n\tand a tab"))
    }

    @Test
    fun version1DatabaseIsMigrated() {
        // Reads the exported version 1 schema so the old table is built exactly as that version
        // described it.
        val v1 = JSONObject(File("src/main/schemas/com.welsalia.statistics.db.StatisticsDatabase/1.json").readText())
            .getJSONObject("database")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("db_statistics").apply { parentFile!!.mkdirs() }, null).apply {
            // The exported createSql holds a table-name placeholder, filled here with statistics.
            execSQL(v1.getJSONArray("entities").getJSONObject(0).getString("createSql").replace("\${TABLE_NAME}", "statistics"))
            val setup = v1.getJSONArray("setupQueries")
            for (i in 0 until setup.length()) execSQL(setup.getString(i))
            execSQL("INSERT INTO statistics (name, action, time, type) VALUES ('page', 'open', 1, 0)")
            // Sets SQLite's user_version to 1 before the database is opened through
            // StatisticsDatabase.
            version = 1
            close()
        }
        val rows = dao().getByType(StatisticsManager.TYPE_NORMAL)
        // The inserted row survives opening through the DAO and reads status 0.
        assertEquals(listOf("open" to 0), rows.map { it.action to it.status })
    }
}
