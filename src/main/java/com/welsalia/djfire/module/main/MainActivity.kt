package com.welsalia.djfire.module.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.djfire.R
import com.welsalia.djfire.databinding.ActivityMainBinding
import com.welsalia.djfire.module.drama.IcpDramaFragment
import com.welsalia.djfire.module.mine.HistoryFragment

/**
 * The app's main screen: the drama list, history and mine screens behind the tab bar.
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, BaseViewModel>() {

    private val model by lazy { ViewModelProvider(this).get(BaseViewModel::class.java) }

    override fun getViewModel() = model

    override fun shouldShowToolbar() = false

    override fun onInit(savedInstanceState: Bundle?) {
        mViewBinding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            val fragment = when (checkedId) {
                R.id.rbHistory -> HistoryFragment()
                else -> IcpDramaFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
        }
        mViewBinding.rbDrama.isChecked = true
    }
}
