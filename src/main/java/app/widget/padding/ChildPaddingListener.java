/*
 * Shrinks the side padding of every child in a QMUILinearLayout when the last child extends past
 * the width of the view whose layout changed. The dialog builder is used only for the Context
 * needed to convert dp to pixels.
 */
package app.widget.padding;

import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import display.DeviceUtils;

public final class ChildPaddingListener implements View.OnLayoutChangeListener {

    public final QMUIDialogBuilder dialog;

    public final QMUILinearLayout container;

    public ChildPaddingListener(QMUIDialogBuilder dialog, QMUILinearLayout container) {
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        final int width = right - left;

        final ViewGroup container = this.container;

        final int childCount = container.getChildCount();

        if (childCount <= 0) {
            return;
        }

        // 最后一个子视图超出宽度时，缩小所有子视图的水平内边距
        final View lastChild = container.getChildAt(childCount - 1);
        final int lastChildRight = lastChild.getRight();

        if (lastChildRight > width) {
            final int padding = 3;

            final int i = DeviceUtils.dpToPx(dialog.getBaseContext(), padding);

            // The new padding is the last child's left padding minus 3 dp, never below 0; if
            // dpToPx gives 6 px, 24 px becomes 18 px.
            final int max = Math.max(0, lastChild.getPaddingLeft() - i);

            for (int index = 0; index < childCount; index++) {
                final View childAt = container.getChildAt(index);

                // This also sets the top and bottom padding of each child to 0.
                childAt.setPadding(max, 0, max, 0);
            }
        }
    }
}
