package com.welsalia.common

import android.content.ComponentCallbacks
import injection.InstanceQualifier

class MoshiInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: InstanceQualifier?,
    private val parameters: (() -> Any?)?
) : Function0<com.squareup.moshi.o00000_2> {
    /**
     * Each call does a new lookup by type, qualifier and parameters. Nothing is cached here.
     */
    override fun invoke(): com.squareup.moshi.o00000_2 {
        return org.koin.android.ext.android.OooO00o_2.OooO00o(thisInject).OooO00o.OooO0OO()
            .OooO0OO(parameters, com.squareup.moshi.o00000_2::class, qualifier)
    }
}
