/*
 * Shows a full-screen incoming-call overlay on top of other apps, and can send headset-hook key
 * presses to the telecom media session. showCallUp inflates the call layout and writes the caller
 * title. It attaches the answer and hang-up listeners, optionally plays a muted video from a
 * stored file as background, and adds the view as a screen-sized system window. The WindowManager
 * and the current view live in static fields shared by every call, and the manager is obtained
 * once from the first context passed. pressHeadsetHook works on its own: it finds the active media
 * sessions through the notification listener component and sends one short or long press to the
 * telecom session.
 */
package app.call.overlay

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.graphics.PixelFormat
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import util.FileUtils
import com.welsalia.common.module.wechatlogin.DialogClickListener
import com.welsalia.common.module.wechatlogin.MultiActionClickListener
import com.njjlg.free.R
import com.njjlg.free.service.NotificationMonitorService
import logging.AppLogger
import preference.PreferenceUtils

/**
 *
 * 来电悬浮窗 显示
 *
 */
@SuppressLint("StaticFieldLeak")
object CallUpOverlay {
    /**
     * Resolved lazily by showCallUp and then reused; the same instance is also handed to both
     * button listeners.
     */
    @JvmField
    var windowManager: WindowManager? = null
    @JvmField
    var overlayView: View? = null

    /**
     * 悬浮窗口显示
     */
    @JvmStatic
    fun showCallUp(context: Context, title: String) {
        // Only the first call resolves the manager, so contexts passed on later calls are not used
        // for it.
        if (null == windowManager) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        // A fresh view is inflated on every call and replaces the one held in overlayView; the
        // window of an earlier call is removed first.
        overlayView?.takeIf { it.isAttachedToWindow }?.let { windowManager!!.removeView(it) }
        // Inflated with a null root, so layout parameters on the XML root are ignored; the window
        // size comes from the params built further down.
        overlayView = LayoutInflater.from(context).inflate(R.layout.fragment_call_up_2, null)
        val endCall = overlayView!!.findViewById<ImageView>(R.id.call_up_2_end_call)
        val number = overlayView!!.findViewById<TextView>(R.id.call_up_2_title)
        val answerCall = overlayView!!.findViewById<ImageView>(R.id.call_up_2_answer)
        val videoView = overlayView!!.findViewById<VideoView>(R.id.call_up_video_detail_2)
        number.text = title
        answerCall.setOnClickListener(
            MultiActionClickListener(
                3,
                context,
                windowManager!!
            )
        )
        // 拒接
        endCall.setOnClickListener(
            DialogClickListener(
                1, context, windowManager!!
            )
        )
        // MATCH_PARENT plus rules pinning all four edges stretch the video over its parent; these
        // rules only take effect when the parent is a RelativeLayout.
        val videoLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        videoLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        videoLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        videoLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        videoLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        videoView.layoutParams = videoLayout
        val videoContext = videoView.context
        var bgPath = PreferenceUtils.getString(
            videoContext,
            "call_show_path", null
        )
        // 设置来电秀
        if (null == bgPath) {
            // An unset preference becomes an empty string so the existence check gets a non-null
            // path; with no existing file the video view is left without a source.
            bgPath = ""
        }
        if (FileUtils.isExistingFile(bgPath)) {
            videoView.stopPlayback()
            // This listener is replaced below whenever the view is not playing; both versions set
            // volume 0 so the video stays silent.
            videoView.setOnPreparedListener { mediaPlayer -> mediaPlayer.setVolume(0f, 0f) }

            // video is playing, no need to change uri source
            if (!videoView.isPlaying) {
                // setVideoPath prepares the media asynchronously; playback starts only in the
                // prepared callback, once the media is ready.
                videoView.setVideoPath(bgPath)
                videoView.setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.setVolume(
                        0f,
                        0f
                    )
                    mediaPlayer.start()
                }
            }
        }


        val width = overlayView!!.context.resources.displayMetrics.widthPixels
        val height = overlayView!!.context.resources.displayMetrics.heightPixels // 获取屏幕高度
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for such windows, while older
        // versions take TYPE_SYSTEM_ALERT; either needs the overlay permission.
        val windowType: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }

        // Sized to the full display in pixels; the layout flags let the window extend over the
        // status bar area, and without FLAG_NOT_FOCUSABLE it takes focus and touches.
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            width,
            height,
            windowType,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        // If addView throws, for example without overlay permission, the error is only logged and
        // overlayView stays detached, so the next call skips removing it.
        try {
            windowManager?.addView(overlayView!!, params)
        } catch (e: Exception) {
            AppLogger.error(e, "showCallUp")
        }
    }


    /**
     * 发送耳机的Hook按键事件
     */
    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    fun pressHeadsetHook(context: Context, isDown: Boolean) {
        val mediaSessionManager =
            context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        try {
            // Reading sessions through the notification listener component needs that listener
            // enabled by the user; otherwise this throws and the catch below swallows it.
            val activeSessions =
                mediaSessionManager.getActiveSessions(
                    ComponentName(
                        context,
                        NotificationMonitorService::class.java
                    )
                )
            // Only the first session owned by the telecom package receives events; if none is
            // active, nothing is sent.
            for (mediaController in activeSessions) {
                val packageName = mediaController.packageName
                if ("com.android.server.telecom" == packageName) {
                    // 用户按住耳机按钮 ACTION_DOWN
                    if (isDown) {
                        // With isDown true this is a plain short press: this DOWN followed by the
                        // UP below.
                        mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
                    } else {
                        // 长按耳机按钮
                        val eventTime = SystemClock.uptimeMillis()
                        // Otherwise a DOWN with repeat count 1 and FLAG_LONG_PRESS is sent, so
                        // together with the UP the session sees a long press.
                        mediaController.dispatchMediaButtonEvent(
                            KeyEvent(
                                eventTime, eventTime,
                                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 1, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                                KeyEvent.FLAG_LONG_PRESS, InputDevice.SOURCE_KEYBOARD
                            )
                        )
                    }
                    mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                    // Returning here stops after the first matching session.
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
