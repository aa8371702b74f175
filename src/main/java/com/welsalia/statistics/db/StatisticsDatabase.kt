/*
 * Defines a Room database with one entity table at schema version 2, moved from version 1 by
 * auto-migration. One shared instance is built on first request through InstanceHolder, guarded by
 * a lock on the class object, and the DAO is created once per instance on the first getDao call.
 * The reset helpers read rows through the DAO, set status in memory, then write the same objects
 * back.
 */
package com.welsalia.statistics.db

import android.app.Application
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import dao.StatisticsDao

@Database(version = 2, entities = [StatisticsEntity::class], autoMigrations = [AutoMigration(from = 1, to = 2)])
abstract class StatisticsDatabase : RoomDatabase() {

    /**
     * Kotlin lazy is synchronized by default, so getStatisticsDao runs once even when threads
     * race.
     */
    val daoLazy = lazy { getStatisticsDao() }

    fun getDao() = daoLazy.value

    abstract fun getStatisticsDao(): StatisticsDao


    /**
     * Loads the entries of the given type, resets their status to 0 and stores them again.
     */
    suspend fun resetStatusByType(type: Int): List<StatisticsEntity> {
        val items = getDao().getByType(type)
        items.forEach { it.status = 0 }
        getDao().updateAll(items)
        return items
    }
    
    /**
     * Loads the entries with the given key, resets their status to 0 and stores them again.
     */
    suspend fun resetStatusByKey(key: String): List<StatisticsEntity> {
        val items = getDao().getByKey(key)
        items.forEach { it.status = 0 }
        getDao().updateAll(items)
        return items
    }

    companion object {

        /**
         * Volatile makes a write by one thread visible to the unlocked null check in other
         * threads.
         */
        @Volatile
        var instance: StatisticsDatabase? = null

    }

    object InstanceHolder {
        fun getInstance(context: Application): StatisticsDatabase {
            if (instance == null) {
                synchronized(StatisticsDatabase::class.java) {
                    // The second check stops a thread that waited on the lock from building
                    // another database.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context,
                            StatisticsDatabase::class.java, "db_statistics"
                        ).allowMainThreadQueries().build()
                    }
                }
            }
            return instance!!
        }
    }
}
