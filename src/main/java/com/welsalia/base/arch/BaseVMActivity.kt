package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import logging.AppLogger
import o00oo000.o000oOoO_2
import stateview.StateView

/**
 * 用于所有页面 基类（具有ViewModel）
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    protected abstract val viewModel: VM

    protected lateinit var mStateView: StateView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onInit has already run inside super.onCreate, so the view model receives the intent
        // extras only after onInit.
        viewModel.onArgumentsReceived(intent.extras)
        if (viewModel.isIcpDrama()) {
            val model = viewModel
            val eventBus = o000oOoO_2.OooO0O0()
            // 未注册时才注册，避免重复注册
            val registered = synchronized(eventBus) {
                eventBus.OooO0O0_4.containsKey(model)
            }
            if (!registered) {
                o000oOoO_2.OooO0O0().OooO(model)
            }
        }
    }

    protected open fun onErrorState(pageState: PageState) {
        viewModel.showNormal()
    }

    protected open fun dispatchPageState(pageState: PageState?) {
        AppLogger.log("dispatchPageState() called with: pageState = [$pageState]")
        if (pageState == null) {
            return
        }
        // Error states never reach the state view. By default they reset the page to normal.
        if (pageState.pageStateType == PageStateType.ERROR) {
            onErrorState(pageState)
        } else {
            mStateView.show(pageState)
        }
    }

    final override fun setupContentView() {
        super.setupContentView()
        // Built after super.setupContentView so that the binding root exists when the content
        // lambda is called.
        mStateView = StateView(StateView.StateViewBuilder(this, onContent = {
            mViewBinding.root
        }, contentViewId = 0))
        viewModel.pageState.observe(this) {
            dispatchPageState(it)
        }
    }
}
