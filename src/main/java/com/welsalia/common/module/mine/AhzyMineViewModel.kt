/*
 * Exposes the user, update flag and contact email as LiveData for the mine screen; init starts two
 * IO tasks whose success callbacks fill the flag and email, which keep their defaults until then.
 */
package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.cache.CacheStrategy
import com.welsalia.base.net.convert.GenericType
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    val userLiveData = MutableLiveData(AhzyCommonManager.getUser(app))

    val updateAvailable = MutableLiveData(false)

    /**
     * Starts at the ERMA store email until the fetched value arrives.
     */
    val email = MutableLiveData(StoreType.ERMA.email)

    init {
        launchOnIo {
            AhzyCommonManager.isUpdateAvailable()
        }.setOnSuccess {
            // A null result counts as no update.
            updateAvailable.value = it ?: false
        }

        // The owner e-mail is cached under the "email" key
        launchOnIo {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java, null, null).getMaJiaOwnerEmail()
        }.setOnSuccess {
            // A null response sets the email to an empty string rather than keeping the default.
            email.value = it ?: ""
        }.setCache(CacheStrategy.Cache, object : GenericType<String>() {}.type, "email")

    }

}
