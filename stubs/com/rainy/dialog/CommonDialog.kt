// Replacement for the rainy dialog library's CommonDialog: a DialogFragment that shows layoutRes
// (in a frame, so its root keeps its own size) in a window set by its fields (gravity, width / height as a share of the screen, dim amount,
// animation, back and outside-touch cancel) and runs dismissAction when it goes. The callers'
// several names for one setting (obfuscated ones included) all reach the same field.
package com.rainy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

open class CommonDialog : DialogFragment() {
    var layoutRes = 0
    var layoutId: Int by this::layoutRes
    var OooOOo: Int by this::layoutRes

    var isBackCancelable = true
    @get:JvmName("getCancelableValue") @set:JvmName("setCancelableValue")
    var cancelable: Boolean by this::isBackCancelable

    var isCanceledOnTouchOutside = true
    @get:JvmName("getCanceledOnTouchOutsideValue") @set:JvmName("setCanceledOnTouchOutsideValue")
    var canceledOnTouchOutside: Boolean by this::isCanceledOnTouchOutside

    @set:JvmName("setGravityValue")
    var gravity = Gravity.CENTER

    /** Width as a share of the screen width; 0 wraps the content. */
    @set:JvmName("setWidthRatioValue")
    var widthRatio = 0f
    private var heightRatio = 0f

    @set:JvmName("setDimAmountValue")
    var dimAmount = 0.5f

    var animStyle = 0
    var OooOOO0: Int by this::animStyle

    var dismissAction: (() -> Unit)? = null
    var onCancel: (() -> Unit)? by this::dismissAction

    fun setBackCancel(cancelable: Boolean) {
        isBackCancelable = cancelable
    }

    fun OooOOO(cancelable: Boolean) = setBackCancel(cancelable)

    fun setTouchOutsideCancel(cancelable: Boolean) {
        isCanceledOnTouchOutside = cancelable
    }

    fun OooOOOO(cancelable: Boolean) = setTouchOutsideCancel(cancelable)

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun OooOOo0(gravity: Int) = setGravity(gravity)

    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    fun setHeightRatio(ratio: Float) {
        heightRatio = ratio
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)

    fun OooOo00(activity: FragmentActivity) = show(activity)

    fun show(fragment: Fragment) = show(fragment.childFragmentManager, javaClass.simpleName)

    fun OooOOoo(fragment: Fragment) = show(fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isBackCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(requireContext()).apply { inflater.inflate(layoutRes, this, true) }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        val window = dialog.window ?: return
        val metrics = resources.displayMetrics
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(share(metrics.widthPixels, widthRatio), share(metrics.heightPixels, heightRatio))
        window.setGravity(gravity)
        window.setDimAmount(dimAmount)
        if (animStyle != 0) window.setWindowAnimations(animStyle)
    }

    private fun share(screen: Int, ratio: Float) =
        if (ratio > 0) (screen * ratio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }
}
