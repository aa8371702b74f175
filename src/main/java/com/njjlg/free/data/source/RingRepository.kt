package com.njjlg.free.data.source

import com.njjlg.free.data.net.RingApi
import com.njjlg.free.data.net.RingBackApi
import com.njjlg.free.data.net.RingCostApi
import com.njjlg.free.data.net.VideoApi

/**
 * The ringtone data source over its four server APIs (com.njjlg.free.di.RingRepositoryProvider).
 */
class RingRepository(
    val ringApi: RingApi,
    val videoApi: VideoApi,
    val ringBackApi: RingBackApi,
    val ringCostApi: RingCostApi
)
