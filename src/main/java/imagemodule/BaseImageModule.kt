package imagemodule

import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module base (Glide's AppGlideModule).
 */
abstract class BaseImageModule : AppGlideModule()
