/*
 * Room queries over the statistics table. Generated ids grow with each insert, so reads by type or
 * name come back oldest first.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {
    /**
     * Returns the row id that autoGenerate assigned.
     */
    @Insert
    fun insert(entity: StatisticsEntity): Long

    @Query("SELECT * FROM statistics WHERE type = :type ORDER BY id")
    fun getByType(type: Int): List<StatisticsEntity>

    @Query("SELECT * FROM statistics WHERE name = :key ORDER BY id")
    fun getByKey(key: String): List<StatisticsEntity>

    /**
     * Rows are matched by primary key, so an entity whose id is null updates nothing.
     */
    @Update
    fun updateAll(entities: List<StatisticsEntity>)

    @Query("DELETE FROM statistics WHERE id = :id")
    fun delete(id: Long)

    /** Keeps only the newest maxCount rows. */
    @Query("DELETE FROM statistics WHERE id NOT IN (SELECT id FROM statistics ORDER BY id DESC LIMIT :maxCount)")
    fun keepLatest(maxCount: Int)
}
