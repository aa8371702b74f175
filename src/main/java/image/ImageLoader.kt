package image

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * 图片加载
 */
object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    /** Loads url into imageView, with the placeholder while loading and the error image on failure. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String, placeholder: Drawable?, error: Drawable?) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView)
    }

    @JvmStatic
    fun setTextColor(textView: TextView, color: String) {
        textView.setTextColor(Color.parseColor(color))
    }
}
