/*
 * Base fragment that ties a ViewBinding page to a BaseViewModel. It watches the ViewModel's page
 * state for the lifetime of the view and builds a StateView in onActivityCreated. When the view is
 * ready, it passes the arguments to the ViewModel, registers drama ViewModels with EventBus and
 * then calls onPreload. showPageState draws each non-error state itself and hands errors to
 * handleErrorState.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ActivityContext
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import stateview.StateView

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    /**
     * It is lateinit, so showPageState throws if it runs before onActivityCreated has assigned it.
     */
    lateinit var mStateView: StateView

    final override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val contentView = super.onCreateContentView(inflater, container)
        // The view is the lifecycle owner, so page-state updates stop reaching FragmentObserver
        // once the view is destroyed, and a new view does not add to the old observers.
        getViewModel().pageState.observe(viewLifecycleOwner, FragmentObserver(this))
        return contentView
    }

    @CallSuper
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Arguments go to the ViewModel before onPreload, so the preload can depend on them.
        getViewModel().onArgumentsReceived(arguments)

        if (getViewModel().isIcpDrama()) {
            val model = getViewModel()
            val eventBus = EventBus.getDefault()
            // 已注册过的 ViewModel 不再重复注册
            if (!eventBus.isRegistered(model)) {
                eventBus.register(model)
            }
        }
        getViewModel().onPreload()
    }

    abstract fun getViewModel(): VM

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mStateView = StateView(createStateView())

        val activity = activity
        if (activity is BaseActivity<*>) {
            // The flag only switches finishWithoutAnim on. For example, activity false and
            // argument true gives true, while an activity already at true stays true.
            val argTransparent = arguments?.getBoolean(ActivityContext.FINISH_WITHOUT_ANIM, false) ?: false
            if (!activity.finishWithoutAnim && argTransparent) {
                activity.finishWithoutAnim = argTransparent
            }
        }

        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The retry listener uses code 0, so a click on the state view calls onPreload again.
     */
    open fun createStateView(): StateView.StateViewBuilder = StateView.StateViewBuilder(
        this,
        FragmentClickListener(this, INITIAL_CODE),
        0,
        502
    )

    open fun handleErrorState(state: PageState) {
        // 由子类决定切换 ViewState 的时机
        getViewModel().showNormal()
    }

    open fun showPageState(pageState: PageState?) {
        AppLogger.log("[$pageState]")
        if (pageState == null) return

        // A null state is logged and ignored. The default handleErrorState does not show the
        // error; it asks the ViewModel for a NORMAL state instead.
        if (pageState.pageStateType == PageStateType.ERROR) {
            handleErrorState(pageState)
        } else {
            mStateView.show(pageState)
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
