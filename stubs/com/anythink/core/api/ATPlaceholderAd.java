// Part of the TopOn stand-in (not a TopOn class): the plain placeholder ad every stand-in request
// is filled with (a solid-colour view with the word "AD", optionally a close mark), and the main
// Looper handler on which the stand-ins report their callbacks, as the SDK does.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ATPlaceholderAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** eCPM every placeholder ad reports. */
    public static final double ECPM = 1.0;
    /** How long a placeholder interstitial or rewarded video "plays" before it ends and closes. */
    public static final long PLAY_MILLIS = 3000;

    private ATPlaceholderAd() {
    }

    /** A solid view with "AD" in the middle; with a close listener, a "×" at its top right. */
    public static FrameLayout view(Context context, View.OnClickListener onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        ad.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setTextSize(24);
            close.setPadding(24, 24, 24, 24);
            close.setOnClickListener(onClose);
            ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return ad;
    }

    /** What a full-screen placeholder reports: a tap on the ad, the end of its play, its close. */
    public interface FullScreenEvents {
        void onClick();

        void onPlayEnd();

        void onClose();
    }

    /**
     * Covers the activity's content with a placeholder that "plays" for PLAY_MILLIS, then ends and
     * closes; its close mark closes it at once (no play end).
     */
    public static void showFullScreen(Activity activity, FullScreenEvents events) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        new Runnable() {
            final FrameLayout ad = view(activity, v -> close());
            boolean closed;

            {
                ad.setOnClickListener(v -> events.onClick());
                content.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                MAIN.postDelayed(this, PLAY_MILLIS);
            }

            @Override
            public void run() {
                if (closed) return;
                events.onPlayEnd();
                close();
            }

            void close() {
                if (closed) return;
                closed = true;
                MAIN.removeCallbacks(this);
                content.removeView(ad);
                events.onClose();
            }
        };
    }
}
