/*
 * Gives each activity a common startup path: onCreate registers it in ActivityStack, reads the
 * no-animation flag from the intent, builds the view through setupContentView, locks portrait
 * orientation and only then hands over to the subclass through onInit. setupContentView inflates
 * the subclass's ViewBinding by reflection and, unless shouldShowToolbar says no, makes sure a
 * QMUITopBar sits on top, wrapping the layout when it lacks one. The activity is its own
 * CoroutineScope on a MainScope that onDestroy cancels, and back presses first go to the current
 * BaseFragment, which may consume them.
 */
package com.welsalia.base.arch

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.ActivityContext
import com.welsalia.base.util.ActivityStack
import com.welsalia.base.util.findViewBindingClass
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import logging.AppLogger

/**
 * 用于所有页面 基类
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope {

    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete activity rather than
     * BaseActivity.
     */
    protected val logTag = "aty-lifecycle: ${javaClass.simpleName}"

    /**
     * When true, finish() suppresses the exit transition; onCreate can only switch it on from the
     * FINISH_WITHOUT_ANIM extra, never off.
     */
    @kotlin.jvm.JvmField
    var finishWithoutAnim = false

    // 主协同作用域
    private val coroutineScope = MainScope()

    /**
     * Coroutines launched on this activity run in the main-thread MainScope and are cancelled
     * together in onDestroy.
     */
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    // view binding
    protected lateinit var mViewBinding: VB

    /**
     * Valid only after setupContentView has run inside onCreate; earlier access throws because
     * mViewBinding is lateinit.
     */
    val binding: VB get() = mViewBinding

    // activity顶层的slot：toolbar
    var topBar: QMUITopBar? = null

    /**
     * Activities that host fragments return the visible one so onBackPressed can offer it the back
     * event; the default null leaves back handling to the activity.
     */
    protected open fun getCurrentFragment(): Fragment? = null

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        when {
            // A BaseFragment returning true from interceptBackPress consumes the press and the
            // activity stays; any other fragment, or null, gets the default behaviour.
            currentFragment is BaseFragment<*> -> {
                if (!currentFragment.interceptBackPress()) {
                    super.onBackPressed()
                } else {
                    AppLogger.log("")
                }
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FragmentContainActivity instances are kept out of ActivityStack; onDestroy applies the
        // same check so pushes and removals stay paired.
        if (this !is FragmentContainActivity) {
            ActivityStack.pushActivity(this)
        }
        AppLogger.log("$logTag onCreate() called with: savedInstanceState = [$savedInstanceState]")
        val booleanExtra =
            intent.getBooleanExtra(ActivityContext.FINISH_WITHOUT_ANIM, false)
        // An extra of true turns the flag on; false or a missing extra leaves whatever value a
        // subclass set beforehand.
        if (!finishWithoutAnim && booleanExtra) {
            this.finishWithoutAnim = booleanExtra
        }
        // Order matters: the binding and topBar exist before the orientation lock and before
        // onInit, so subclasses may use binding inside onInit.
        setupContentView()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onInit(savedInstanceState)
    }

    protected abstract fun onInit(savedInstanceState: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        if (this !is FragmentContainActivity) {
            ActivityStack.removeActivity(this)
        }
        AppLogger.log("$logTag onDestroy() called")
        // Cancels the MainScope job, ending every coroutine still running in this activity's
        // scope.
        cancel()
    }

    /**
     * Final: subclasses cannot override onPause or onStop; both only log after the framework call.
     */
    final override fun onPause() {
        super.onPause()
        AppLogger.log("$logTag onPause() called")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log("$logTag onResume() called")
    }

    final override fun onStop() {
        super.onStop()
        AppLogger.log("$logTag onStop() called")
    }

    /**
     * 是否需要在根布局顶部加app通用的toolbar
     */
    protected open fun shouldShowToolbar(): Boolean {
        // Only AhzyShortcutUninstallActivity opts out of the shared toolbar by default.
        return (this !is AhzyShortcutUninstallActivity)
    }

    /**
     * 设置activity的内容view
     */
    protected open fun setupContentView() {
        val inflater = layoutInflater
        // 通过反射调用ViewBinding类的静态inflate方法
        val targetClass = findViewBindingClass<VB>(javaClass as Class<Any>)
        // ViewBinding classes expose a static inflate(LayoutInflater); invoking it returns the
        // inflated binding, and the receiver argument is ignored because the method is static.
        val inflateMethod = targetClass.getMethod("inflate", LayoutInflater::class.java)
        AppLogger.log("invokeInflate() called with: component = [$this], inflater = [$inflater], tagetClass = [$targetClass]")
        mViewBinding = inflateMethod.invoke(targetClass, inflater) as VB
        var contentView = mViewBinding.root
        if (shouldShowToolbar()) {
            val topBarView = contentView.findViewById<View>(R.id.appToolbar)
            // A layout that already has a QMUITopBar with id appToolbar keeps it; otherwise the
            // content goes into the wrapper's appContent frame, filling it, and the wrapper
            // becomes the activity root, so mViewBinding.root is then no longer the activity's
            // root view.
            if (topBarView == null || topBarView !is QMUITopBar) {
                val wrapView =
                    layoutInflater.inflate(R.layout.base_root_with_qmuitopbar_layout, null, false)
                        .let { it as LinearLayout }
                topBar = wrapView.findViewById(R.id.appToolbar)
                val contentContainer = wrapView.findViewById<FrameLayout>(R.id.appContent)
                contentContainer.addView(
                    contentView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                contentView = wrapView
            } else {
                topBar = topBarView
            }
            // The back button finishes the activity when clicked.
            topBar?.addLeftBackImageButton()?.setOnClickListener {
                finish()
            }
            setContentView(contentView)
        } else {
            setContentView(contentView)
        }
    }

    /**
     * Final so the no-animation rule always applies: overridePendingTransition(0, 0) right after
     * super.finish() removes the exit transition.
     */
    final override fun finish() {
        super.finish()
        if (finishWithoutAnim) {
            overridePendingTransition(0, 0)
        }
    }
}
