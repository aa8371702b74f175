package com.njjlg.free.di

import com.google.gson.Gson
import com.njjlg.free.data.net.ApiService
import com.njjlg.free.data.net.NetCache
import com.njjlg.free.data.net.NetConfig
import com.njjlg.free.data.net.NetInterceptor
import com.njjlg.free.data.net.NetRequest
import com.njjlg.free.data.net.NetResponse
import com.njjlg.free.data.source.RingRepository
import com.njjlg.free.module.colorfulringtone.VestColorfulRingtoneListViewModel
import com.njjlg.free.module.colorfulringtone.VestColorfulRingtoneViewModel
import com.njjlg.free.module.guide.GuidePageViewModel
import com.njjlg.free.module.home.VestHomeViewModel
import com.njjlg.free.module.home.VestRankDetailViewModel
import com.njjlg.free.module.home.VestRankViewModel
import com.njjlg.free.module.home.VestSearchViewModel
import com.njjlg.free.module.home.commend_list.CommendListViewModel
import com.njjlg.free.module.home.new_file.PlayViewModel
import com.njjlg.free.module.home.new_file.RandomListViewModel
import com.njjlg.free.module.main.VestMainViewModel
import com.njjlg.free.module.mine.VestBuyVipViewModel
import com.njjlg.free.module.mine.VestDownloadViewModel
import com.njjlg.free.module.mine.VestMineViewModel
import com.njjlg.free.module.mine.collect.CollectListViewModel
import com.njjlg.free.module.video.VestVideoDetailItemViewModel
import com.njjlg.free.module.video.VestVideoDetailViewModel
import com.njjlg.free.module.video.VestVideoListViewModel
import com.njjlg.free.module.video.VestVideoSampleCallInViewModel
import com.njjlg.free.module.video.VestVideoSampleRingtoneViewModel
import com.njjlg.free.module.video.VestVideoViewModel
import com.njjlg.free.module.wallpaper.WallPaperSquareViewModel
import com.njjlg.free.module.wallpaper.detail.WallPaperDetailViewModel
import com.njjlg.free.module.wallpaper.list.WallPaperListViewModel
import com.njjlg.free.module.waterclean.works.WorksListViewModel
import com.njjlg.free.module.waterclean.works.WorksViewModel
import java.io.File
import com.njjlg.free.data.net.ApiConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

object AppModules {

    @JvmField
    val dataCacheDirQualifier = StringQualifier("DATA_CACHE_DIR")

    /**
     * 数据层DI模块
     */
    @JvmField
    val dataModule: Module = module {
        // All but File use a null qualifier, so this module holds a single unnamed binding for
        // each of those types.
        // Every data-layer entry is a single, so Koin creates each object at most once and
        // hands that same instance to every consumer in the container. Any state kept in Gson, the
        // Net classes or the repository is therefore shared, not per caller.
        single { Gson() }
        // File is bound only under dataCacheDirQualifier. A File lookup without that qualifier
        // will not match this entry, and an unnamed File binding elsewhere would not collide with
        // it.
        single(dataCacheDirQualifier, definition = CacheDirProvider)
        single { ApiService() }
        single { NetRequest() }
        single { NetResponse() }
        single { NetCache() }
        single { NetInterceptor() }
        single { NetConfig() }
        // RingRepository requests are served by RingRepositoryProvider over the four APIs below,
        // each built with the ApiConfig client parameters.
        single(definition = RingRepositoryProvider)
        single { ApiConfig() }
        single(definition = RingApiProvider)
        single(definition = VideoApiProvider)
        single(definition = RingBackApiProvider)
        single(definition = RingCostApiProvider)
        single(definition = DownloadApiProvider)
    }

    /**
     * 展示层DI模块
     */
    @JvmField
    val viewModelModule: Module = module {
        // View models are factories, so each request builds a new instance. Nothing in this
        // module keeps them alive; their lifetime is whatever the requesting screen gives them.
        viewModel { WorksViewModel() }
        // Works and WorksListViewModel are separate factory entries, so a screen that asks for
        // both gets two independent objects with no shared state from this module.
        viewModel { WorksListViewModel() }
        viewModel { VestMainViewModel() }
        viewModel { VestMineViewModel() }
        viewModel { CollectListViewModel(get()) }
        viewModel { VestBuyVipViewModel(get()) }
        // GuidePageViewModel is registered like the rest, with no qualifier. Only one unnamed
        // binding per view-model class may exist here, so a second variant would need its own
        // qualifier in place of null.
        viewModel { GuidePageViewModel() }
        viewModel { VestHomeViewModel() }
        viewModel { CommendListViewModel() }
        viewModel { VestSearchViewModel() }
        viewModel { VestVideoViewModel() }
        viewModel { PlayViewModel() }
        viewModel { VestColorfulRingtoneViewModel() }
        viewModel { VestVideoDetailViewModel() }
        viewModel { VestVideoSampleRingtoneViewModel() }
        viewModel { VestVideoSampleCallInViewModel() }
        viewModel { VestDownloadViewModel() }
        viewModel { VestRankViewModel() }
        viewModel { VestRankDetailViewModel() }
        viewModel { VestVideoListViewModel() }
        viewModel { VestVideoDetailItemViewModel() }
        viewModel { VestColorfulRingtoneListViewModel() }
        viewModel { WallPaperDetailViewModel() }
        viewModel { WallPaperListViewModel() }
        // WallPaperSquare, WallPaperList and WallPaperDetail each get their own factory entry.
        // Injecting one never yields an instance of another, even though they sit in related
        // packages.
        viewModel { WallPaperSquareViewModel() }
        viewModel { RandomListViewModel() }
    }
}
