package com.welsalia.statistics.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.welsalia.statistics.data.DeviceInfo

/**
 * One statistics record: name and action say what happened, extra holds its JSON details.
 * type tells which upload pass sends it (StatisticsManager.TYPE_*); status came with version 2.
 */
@Entity(tableName = "statistics")
class StatisticsEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var name: String? = null
    var action: String? = null
    var extra: String? = null
    var time: Long = 0
    var type: Int = 0
    @ColumnInfo(defaultValue = "0")
    var status: Int = 0

    /** Set just before an upload when the config asks for device info; not stored. */
    @Ignore
    var deviceInfo: DeviceInfo? = null
}
