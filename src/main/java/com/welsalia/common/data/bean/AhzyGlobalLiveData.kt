/*
 * Holds one app-wide observable value for the current user, which may be null.
 */
package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/**
 * App-wide live values.
 */
object AhzyGlobalLiveData {
    val AhzyUserLiveData = MutableLiveData<User?>()
}
