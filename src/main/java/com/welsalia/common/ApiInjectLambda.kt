package com.welsalia.common

import android.content.ComponentCallbacks
import com.welsalia.common.net.AhzyApi
import injection.InstanceQualifier

class ApiInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: InstanceQualifier?,
    private val parameters: (() -> Any?)?
) : Function0<AhzyApi> {
    /**
     * Each call does a new lookup of AhzyApi with the given qualifier and parameters.
     */
    override fun invoke(): AhzyApi {
        return org.koin.android.ext.android.OooO00o_2.OooO00o(thisInject).OooO00o.OooO0OO()
            .OooO0OO(parameters, AhzyApi::class, qualifier)
    }
}
