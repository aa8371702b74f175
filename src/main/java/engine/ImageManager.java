/*
 * A single shared holder for the ImageLoader that template widgets call. delegate is public and
 * can be swapped. The default loads the URL as a Bitmap and hands the callback the bitmap, or null
 * on failure.
 */
package engine;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import loader.ImageLoader;

/**
 * Holds the image loader the template widgets use (Glide by default).
 */
public final class ImageManager {

    private static final ImageManager INSTANCE = new ImageManager();

    public ImageLoader delegate = (context, url, callback) ->
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    callback.onBitmapLoaded(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    callback.onBitmapLoaded(null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });

    public static ImageManager getInstance() {
        return INSTANCE;
    }
}
