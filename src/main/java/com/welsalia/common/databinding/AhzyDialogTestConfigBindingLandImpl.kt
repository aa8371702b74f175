package com.welsalia.common.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The land layout holds the same bound views under the same tags and ids, so it binds the same way.
 */
class AhzyDialogTestConfigBindingLandImpl(bindingComponent: DataBindingComponent?, root: View) :
    AhzyDialogTestConfigBindingImpl(bindingComponent, root)
