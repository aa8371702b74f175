package app.zenvivex.render;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

/**
 * Single-method interface, passed to every view on each bindAttributes pass.
 */
public interface TouchListener {

    /**
     * onTouch 触摸事件监听处理器
     *
     * @param view  当前触摸的View
     * @param event 触摸的动作的具体信息
     */
    void onTouch(OooO0OO_2 view, MotionEvent event);

}
