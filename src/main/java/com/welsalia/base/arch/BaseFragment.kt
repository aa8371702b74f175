/*
 * Gives each fragment a shared frame: onCreateView inflates the fragment's ViewBinding through
 * inflateBinding and, when there is a parent container and shouldShowToolbar allows it, ensures a
 * QMUITopBar whose back button closes the host activity unless interceptBackPress consumes the
 * event. onViewCreated then forwards to the abstract onViewReady, where subclasses start their
 * work. The fragment is its own CoroutineScope, a lazily created Job on the main dispatcher that
 * onDestroy cancels. onLifecycleChanged is one hook called at view creation, resume, pause, stop
 * and destroy.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.util.inflateBinding
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import logging.AppLogger

/**
 * 一个基本的fragment
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), CoroutineScope {

    protected val logTag = "frag-lifecycle: ${javaClass.simpleName}"

    /**
     * 协程任务；如果页面被销毁，此任务也被取消
     */
    private val job by lazy {
        // Created on first use; onDestroy cancels it, so coroutines launched here keep running
        // after the view is gone and end only when the fragment itself is destroyed.
        Job()
    }

    final override val coroutineContext: CoroutineContext
        get() = scopeContext

    private val scopeContext by lazy {
        job + Dispatchers.Main
    }

    /**
     * Assigned in onCreateContentView; reading it before onCreateView throws because it is
     * lateinit.
     */
    lateinit var mViewBinding: VB

    val binding: VB get() = mViewBinding

    /**
     * The cast to T is unchecked here; a T that doesn't match the inflated binding fails only
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = mViewBinding as T

    // activity顶层的slot：toolbar
    var topBar: QMUITopBar? = null

    /**
     * 用户处理返回事件，如果拦截了，应该返回true.
     */
    open fun interceptBackPress(): Boolean {
        return false
    }

    /**
     * Bound to the toolbar back button; when interceptBackPress returns false it cancels and
     * finishes the whole host activity, not just this fragment.
     */
    fun finishIfNotHandled() {
        // 如果没有拦截处理返回事件,则关闭容器activity
        if (!interceptBackPress()) {
            val activity = this.activity
            // Skips setResult and finish when the fragment is detached or its activity is already
            // finishing.
            if (activity == null || activity.isFinishing) {
                AppLogger.log("IntentUtils activity is null or is finishing")
                return
            }
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Final: subclasses customise the view through onCreateContentView; the hook fires before
        // inflation, so mViewBinding is not yet set during this first call.
        onLifecycleChanged()
        return onCreateContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
        onLifecycleChanged()
    }

    final override fun onStop() {
        super.onStop()
        onLifecycleChanged()
    }

    override fun onPause() {
        super.onPause()
        onLifecycleChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        onLifecycleChanged()
        job.cancel()
    }

    /**
     * Empty by default; overrides must cope with being called before the view exists and again
     * after destruction.
     */
    open fun onLifecycleChanged() {
    }

    protected open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mViewBinding = inflateBinding(this, inflater, container)
        var contentView = mViewBinding.root
        // No toolbar is added when container is null; the bare binding root is returned then.
        if (shouldShowToolbar() && container != null) {
            val innerTopBar = contentView.findViewById<View>(R.id.appToolbar)
            // Same wrapping as BaseActivity: reuse an existing appToolbar QMUITopBar, or place the
            // content in the wrapper's appContent frame; the wrapper is inflated against container
            // for its layout params but not attached, since the returned view is attached by the
            // fragment manager.
            if (innerTopBar == null || innerTopBar !is QMUITopBar) {
                val wrapView =
                    LayoutInflater.from(context).inflate(R.layout.base_root_with_qmuitopbar_layout, container, false)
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
                topBar = innerTopBar
            }
            topBar?.addLeftBackImageButton()?.setOnClickListener {
                finishIfNotHandled()
            }
        }
        return contentView
    }

    /**
     * 是否需要在根布局顶部加app通用的toolbar
     */
    open fun shouldShowToolbar(): Boolean {
        // Only AhzyVipServiceFragment opts out by default.
        return !(this is AhzyVipServiceFragment)
    }
}
