package com.welsalia.djfire.module.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.djfire.databinding.ActivityMainBinding

/**
 * The app's main screen: the drama list, history and mine screens behind the tab bar.
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, BaseViewModel>() {

    private val mainViewModel by lazy { ViewModelProvider(this).get(BaseViewModel::class.java) }

    override fun getViewModel() = mainViewModel

    override fun shouldShowToolbar() = false

    override fun onInit(savedInstanceState: Bundle?) {
    }
}
