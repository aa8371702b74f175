package com.welsalia.djfire.module.drama

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.base.arch.BaseViewModel
import event.UserLoginEvent
import org.greenrobot.eventbus.Subscribe

/**
 * The drama screens' model: the drama list, the search results and the watch history from the
 * drama content SDK. Registered with the event bus (BaseViewModel.isIcpDrama), it reloads the list
 * after a login.
 */
class IcpDramaViewModel(app: Application) : BaseViewModel(app) {

    val dramaList = MutableLiveData<List<DJXDrama>?>()

    val searchList = MutableLiveData<List<DJXDrama>?>()

    val historyList = MutableLiveData<List<DJXDrama>>()

    override fun onPreload() {
        loadDramas()
    }

    fun loadDramas() {
        DJXSdk.service().requestAllDrama(1, 20) { dramaList.value = it }
    }

    fun search(query: String) {
        DJXSdk.service().searchDrama(query, 1, 20) { searchList.value = it }
    }

    fun loadHistory() {
        DJXSdk.service().requestDramaHistory(1, 20) { historyList.value = it }
    }

    fun clearHistory() {
        DJXSdk.service().clearDramaHistory()
        loadHistory()
    }

    @Subscribe
    fun onUserLogin(event: UserLoginEvent) {
        loadDramas()
    }
}
