package com.welsalia.statistics

data class StatisticsConfig(
    /**
     * Gap between uploads
     */
    val gapMillSeconds: Long = 1000L * 60,

    /**
     * How many messages need to be uploaded at most
     */
    val maxCountOfUpload: Int = 100,

    /**
     * How many messages can be stored up to
     */
    val maxCountOfLive: Int = 1000,

    /**
     * Whether to close all Activities when a crash is detected
     */
    val isNeedCloseActivityWhenCrash: Boolean = true,

    val exceptionHandler: ((Thread, Throwable) -> Boolean)?,

    /**
     * Whether Device Info needs to be acquired and added
     */
    val isNeedDeviceInfo: Boolean = false,

    val statisticsHelper: StatisticsUploader
)
