/*
 * Gets the AhzyApi instance from the Koin container of the given Android component, passing the
 * optional qualifier and parameters through.
 */
package com.welsalia.common

import android.content.ComponentCallbacks
import com.welsalia.common.net.AhzyApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as InstanceQualifier

class ApiInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: InstanceQualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AhzyApi> {
    override fun invoke(): AhzyApi {
        // Every invoke does a new Koin lookup.
        return thisInject.getKoin()
            .get(AhzyApi::class, qualifier, parameters)
    }
}
