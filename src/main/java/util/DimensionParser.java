/*
 * Converts template sizes from dp to pixels using the display density, and runs work on the main
 * thread.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import parser.FloatAttrParser;

/**
 * Template sizes: numbers in dp, turned into pixels.
 */
public final class DimensionParser {

    public static float dipToPx(Context context, float dp) {
        // For example, 16 dp at density 2.0 gives 32 px. The result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * An unreadable size gives 0.
     */
    public static float parseDimension(Context context, String value) {
        return dipToPx(context, FloatAttrParser.parseFloat(0F, value));
    }

    public static void runOnMain(Runnable runnable) {
        // On the main looper the runnable runs at once; on any other thread it is queued to the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
