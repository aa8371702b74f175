/*
 * Koin provider that exposes RetrofitFactory.moshi as the Moshi binding, registered as a single in
 * netModule.
 */
package app.di

import com.squareup.moshi.Moshi
import network.RetrofitFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiProvider: Function2<Scope, ParametersHolder, Moshi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Moshi {
        return RetrofitFactory.moshi
    }
}
