package com.welsalia.common.plugin

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.data.bean.SearchDemoConfigResp

/**
 * The search-ad plugin slot (AhzyCommonManager.searchAdPlugin): receives the search demo config
 * that the main screen loads.
 */
interface ISearchAdPlugin {
    fun onSearchDemoConfig(activity: FragmentActivity, config: SearchDemoConfigResp?)
}
