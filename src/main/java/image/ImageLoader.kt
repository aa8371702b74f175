package image

import android.widget.ImageView

/**
 * 图片加载
 */
object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
