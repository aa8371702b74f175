/*
 * Extends the activity base with a view model that drives a StateView. During
 * BaseActivity.onCreate, setupContentView builds the StateView around the binding root and starts
 * observing pageState; after that, and after onInit, the view model gets the intent extras, joins
 * the default EventBus when isIcpDrama is true, and is asked to preload. Error states go to
 * onErrorState; every other non-null state is drawn by the StateView.
 */
package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import stateview.StateView

/**
 * 用于所有页面 基类（具有ViewModel）
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    /**
     * First called from setupContentView inside BaseActivity.onCreate, so it must already return a
     * usable view model before onInit runs.
     */
    abstract fun getViewModel(): VM

    /**
     * Assigned in setupContentView, so it is ready from onInit onwards.
     */
    protected lateinit var mStateView: StateView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so onInit has already executed before the view model sees the
        // extras, which are null when the intent carries none.
        getViewModel().onArgumentsReceived(intent.extras)
        // Only view models for which isIcpDrama is true subscribe to EventBus; the isRegistered
        // check matters because EventBus throws when the same subscriber registers twice.
        if (getViewModel().isIcpDrama()) {
            val model = getViewModel()
            val eventBus = EventBus.getDefault()
            // 未注册时才注册，避免重复注册
            if (!eventBus.isRegistered(model)) {
                eventBus.register(model)
            }
        }
        getViewModel().onPreload()
    }

    /**
     * Default error handling renders nothing: it asks the view model to switch back to the normal
     * state.
     */
    protected open fun onErrorState(pageState: PageState) {
        getViewModel().showNormal()
    }

    open fun onPageStateChanged(pageState: PageState?) {
        AppLogger.log("onPageStateChanged() called with: pageState = [$pageState]")
        if (pageState == null) {
            return
        }
        if (pageState.pageStateType == PageStateType.ERROR) {
            onErrorState(pageState)
        } else {
            // All non-error states are handed to StateView to render.
            mStateView.show(pageState)
        }
    }

    /**
     * Final so the StateView always exists: super first creates mViewBinding, whose root the
     * onContent lambda supplies as content, not the toolbar wrapper around it.
     */
    final override fun setupContentView() {
        super.setupContentView()
        mStateView = StateView(StateView.StateViewBuilder(this, onContent = {
            mViewBinding.root
        }, contentViewId = 0))
        // Registered before onArgumentsReceived and onPreload run, with this activity as lifecycle
        // owner.
        getViewModel().pageState.observe(this) {
            onPageStateChanged(it)
        }
    }
}
