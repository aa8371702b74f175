package app.di2

import com.njjlg.free.data.net.RingApi
import com.njjlg.free.data.net.RingBackApi
import com.njjlg.free.data.net.RingCostApi
import com.njjlg.free.data.net.VideoApi
import com.njjlg.free.data.source.RingRepository
import org.koin.core.scope.Scope
import parameter.FactoryParams

/**
 * Argument order must match the RingRepository constructor: ring, video, ring-back, then cost API,
 * each resolved from the same Koin scope.
 */
object RingRepositoryProvider : Function2<Scope, FactoryParams, RingRepository> {
    override fun invoke(scope: Scope, params: FactoryParams): RingRepository {
        return RingRepository(
            scope.OooO0OO(null,
                RingApi::class, null) as RingApi,
            scope.OooO0OO(null,
                VideoApi::class, null) as VideoApi,
            scope.OooO0OO(null,
                RingBackApi::class, null) as RingBackApi,
            scope.OooO0OO(null,
                RingCostApi::class, null) as RingCostApi
        )
    }
}
