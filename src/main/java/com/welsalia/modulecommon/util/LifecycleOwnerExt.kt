/*
 * Gets a context or starts an activity according to the owner's concrete type.
 */
package com.welsalia.modulecommon.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Other owner types throw, and a detached fragment throws from requireContext.
 */
fun LifecycleOwner.getOwnerContext(): Context = when (this) {
    is Fragment -> requireContext()
    is Activity -> this
    is ComponentDialog -> context
    else -> throw IllegalStateException()
}

/**
 * Each branch calls the member startActivity, not this extension; dialogs throw here.
 */
fun LifecycleOwner.startActivity(intent: Intent, options: Bundle?) = when (this) {
    is Fragment -> startActivity(intent, options)
    is Activity -> startActivity(intent, options)
    else -> throw IllegalStateException()
}
