/*
 * Koin definition that assembles RingRepository from the four API services resolved in the same
 * scope.
 */
package com.njjlg.free.di

import com.njjlg.free.data.net.RingApi
import com.njjlg.free.data.net.RingBackApi
import com.njjlg.free.data.net.RingCostApi
import com.njjlg.free.data.net.VideoApi
import com.njjlg.free.data.source.RingRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RingRepositoryProvider : Function2<Scope, ParametersHolder, RingRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): RingRepository {
        // Arguments are positional and must stay in the constructor's order: RingApi, VideoApi,
        // RingBackApi, RingCostApi; a missing definition for any one makes resolution fail.
        return RingRepository(
            scope.get<RingApi>(),
            scope.get<VideoApi>(),
            scope.get<RingBackApi>(),
            scope.get<RingCostApi>()
        )
    }
}
