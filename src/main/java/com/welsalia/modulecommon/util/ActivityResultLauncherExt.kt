/*
 * A suspend wrapper around launch; the body itself never suspends.
 */
package com.welsalia.modulecommon.util

import androidx.activity.result.ActivityResultLauncher

suspend fun ActivityResultLauncher<Any?>.launchInput(input: Any?) = launch(input)
