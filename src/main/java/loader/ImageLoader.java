package loader;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Loads an image from a URL; the callback gets null when it fails.
 */
public interface ImageLoader {

    void load(Context context, String url, BitmapCallback callback);

    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
