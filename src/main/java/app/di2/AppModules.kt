package app.di2

import com.google.gson.Gson
import com.njjlg.free.data.net.ApiService
import com.njjlg.free.data.net.NetCache
import com.njjlg.free.data.net.NetConfig
import com.njjlg.free.data.net.NetInterceptor
import com.njjlg.free.data.net.NetRequest
import com.njjlg.free.data.net.NetResponse
import com.njjlg.free.data.source.RingRepository
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$1`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$10`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$11`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$12`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$13`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$14`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$15`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$16`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$17`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$18`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$19`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$2`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$20`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$21`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$22`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$23`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$24`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$25`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$26`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$3`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$4`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$5`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$6`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$7`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$8`
import com.njjlg.free.di.`AppModule$viewModelModule$1$invoke$$inlined$viewModel$9`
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
import o00OOOo0.OooOO0O_2
import o00oO0.OooOOO_2
import o00oOOOO.o000O00O_2
import o00oOOOO.o000O00_2
import o00oOOo0.o000OO_2
import o0ooOO.OooO0O0_2
import org.koin.core.definition.Kind

object AppModules {

    @JvmField
    val dataCacheDirQualifier = o000OO_2("DATA_CACHE_DIR")

    /**
     * 数据层DI模块
     */
    @JvmField
    val dataModule: o000O00_2 = OooOO0O_2.OooOO0 { module: o000O00_2 ->
        val scopeQualifier = module.OooO00o
        // Every data entry goes into this one definitions collection under the module's scope
        // qualifier. All but File use a null qualifier, so this module holds a single unnamed
        // binding for each of those types.
        val definitions = module.OooO0Oo
        // Every data-layer entry uses Kind.Single, so Koin creates each object at most once and
        // hands that same instance to every consumer in the container. Any state kept in Gson, the
        // Net classes or the repository is therefore shared, not per caller.
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, Gson::class, null, GsonDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        // File is bound only under dataCacheDirQualifier. A File lookup without that qualifier
        // will not match this entry, and an unnamed File binding elsewhere would not collide with
        // it.
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, File::class, dataCacheDirQualifier, FileDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, ApiService::class, null, ApiServiceDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, NetRequest::class, null, NetRequestDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, NetResponse::class, null, NetResponseDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, NetCache::class, null, NetCacheDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, NetInterceptor::class, null, NetInterceptorDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, NetConfig::class, null, NetConfigDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
        // RingRepository requests are served by LocalSourceDefinition, not by a definition named
        // after the interface. Changing which implementation callers receive means changing this
        // entry.
        o000O00O_2.OooO00o(definitions,
            OooO0O0_2(scopeQualifier, RingRepository::class, null, LocalSourceDefinition.INSTANCE, Kind.Single, emptyList(), module.OooO00o(false)))
    }

    /**
     * 展示层DI模块
     */
    @JvmField
    val viewModelModule: o000O00_2 = OooOO0O_2.OooOO0 { module: o000O00_2 ->
        val scopeQualifier = module.OooO00o
        // The builder classes are numbered 1 to 26 in the same order as the registrations below,
        // and each one is used exactly once. When reordering, removing or adding entries, keep
        // each class argument together with its own builder.
        val definitions = module.OooO0Oo
        // View models use Kind.Factory, so each request builds a new instance. Nothing in this
        // module keeps them alive; their lifetime is whatever the requesting screen gives them.
        OooO0O0_2(scopeQualifier, WorksViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$1`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            // Each view-model definition is added to definitions and then passed to
            // OooOOO_2.OooO00o, in that order. The data-layer entries above never get the second
            // call, so a new view model must repeat both steps to be handled like the other 26.
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        // Works and WorksListViewModel are separate factory entries, so a screen that asks for
        // both gets two independent objects with no shared state from this module.
        OooO0O0_2(scopeQualifier, WorksListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$2`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestMainViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$3`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestMineViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$4`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, CollectListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$5`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestBuyVipViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$6`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        // GuidePageViewModel is registered like the rest, with no qualifier. Only one unnamed
        // binding per view-model class may exist here, so a second variant would need its own
        // qualifier in place of null.
        OooO0O0_2(scopeQualifier, GuidePageViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$7`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestHomeViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$8`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, CommendListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$9`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestSearchViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$10`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestVideoViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$11`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, PlayViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$12`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestColorfulRingtoneViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$13`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestVideoDetailViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$14`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestVideoSampleRingtoneViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$15`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestVideoSampleCallInViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$16`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestDownloadViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$17`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestRankViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$18`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestRankDetailViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$19`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestVideoListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$20`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestVideoDetailItemViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$21`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, VestColorfulRingtoneListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$22`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, WallPaperDetailViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$23`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, WallPaperListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$24`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        // WallPaperSquare, WallPaperList and WallPaperDetail each get their own factory entry.
        // Injecting one never yields an instance of another, even though they sit in related
        // packages.
        OooO0O0_2(scopeQualifier, WallPaperSquareViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$25`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
        OooO0O0_2(scopeQualifier, RandomListViewModel::class, null,
            `AppModule$viewModelModule$1$invoke$$inlined$viewModel$26`(), Kind.Factory, emptyList(), module.OooO00o(false)).also {
            o000O00O_2.OooO00o(definitions, it)
            OooOOO_2.OooO00o(it)
        }
    }
}
