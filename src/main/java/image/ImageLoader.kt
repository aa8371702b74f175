package image

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

/**
 * 图片加载
 */
object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setTextColor(textView: TextView, color: String) {
        textView.setTextColor(Color.parseColor(color))
    }
}
