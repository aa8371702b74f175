/*
 * Gets the Moshi instance from the given component's Koin container, passing the optional
 * qualifier and parameters through unchanged.
 */
package com.welsalia.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as InstanceQualifier

class MoshiInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: InstanceQualifier?,
    private val parameters: ParametersDefinition?
) : Function0<com.squareup.moshi.Moshi> {
    override fun invoke(): com.squareup.moshi.Moshi {
        // Each call repeats the Koin lookup, and whether the instance is shared depends on how
        // Moshi is defined in Koin.
        return thisInject.getKoin()
            .get(com.squareup.moshi.Moshi::class, qualifier, parameters)
    }
}
