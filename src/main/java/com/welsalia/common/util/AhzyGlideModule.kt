/*
 * Declares an abstract image module that adds nothing to BaseImageModule.
 */
package com.welsalia.common.util

import imagemodule.BaseImageModule

abstract class AhzyGlideModule : BaseImageModule()
