/*
 * Groups the app's Koin definitions into two modules: netModule registers singletons for the
 * network services and the Moshi instance, and commonModule registers view model factories,
 * several of which resolve AhzyApi from netModule.
 */
package app.di

import api.ApiConfig
import api.ServerUrls
import net.SimpleHttpService
import network.RetrofitFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    val netModule = module {
        single(definition = AhzyApiProvider)

        single(definition = AdvertisingApiProvider)

        single(definition = MoshiProvider)

        // Unlike the other services, this one is built inline, pairing ApiConfig client settings
        // with the ServerUrls base URL.
        single { RetrofitFactory.genRetrofitClient(ApiConfig(), ServerUrls.baseUrl()).create(SimpleHttpService::class.java) }
    }

    /**
     * These view models resolve AhzyApi, so netModule must be loaded alongside this module.
     */
    val commonModule = module {
        viewModel(definition = AhzyViewModelDefinition)
        viewModel(definition = FeedbackViewModelDefinition)
        viewModel(definition = AhzyVipServiceComplaintViewModelDefinition)
        viewModel(definition = WebPageViewModelDefinition)
        viewModel(definition = WeChatLoginViewModelDefinition)
        viewModel(definition = AccountSettingViewModelDefinition)
        viewModel(definition = AhzyMineViewModelDefinition)
    }

}
