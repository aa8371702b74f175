package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A drop-down popup over a data-binding layout: its settings (layout, context, size, dim, focus)
 * and, once built by its caller, its window and content view. onBind gets the layout's binding
 * when the window is built; anchorView is the view it drops down from.
 */
public class BindingPopup<B extends ViewDataBinding> implements PopupWindow.OnDismissListener {
    public PopupWindow popupWindow;
    public View contentView;
    public View anchorView;
    public Context context;
    public int layoutId;
    public int width;
    public int height;
    public boolean focusAndOutsideEnable;
    public boolean backgroundDim;
    public float dimValue;
    public int dimColor;
    public boolean dirty;
    public boolean relayoutOnShow;
    public Function2<B, BindingPopup<B>, Unit> onBind;

    public View getPopupContentView() {
        return popupWindow == null ? contentView : popupWindow.getContentView();
    }

    /** Takes the dim overlay off the activity behind the popup. */
    @Override
    public void onDismiss() {
        View view = getPopupContentView();
        if (backgroundDim && view != null && view.getContext() instanceof android.app.Activity) {
            ((android.app.Activity) view.getContext()).getWindow().getDecorView().getRootView().getOverlay().clear();
        }
    }
}
