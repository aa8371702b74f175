/*
 * Hosts the tabs: each radio-group change builds a fresh fragment and replaces whatever is in
 * flContainer, so a tab's screen and its fragment-scoped model are recreated on every switch.
 */
package com.welsalia.djfire.module.main

import android.os.Bundle
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.djfire.R
import com.welsalia.djfire.databinding.ActivityMainBinding
import com.welsalia.djfire.module.drama.IcpDramaFragment
import com.welsalia.djfire.module.mine.HistoryFragment
import com.welsalia.djfire.module.mine.MineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The app's main screen: the drama list (with its search), history and mine screens behind the tab
 * bar.
 */
class MainActivity : AhzyMainActivity<ActivityMainBinding, AhzyViewModel>() {

    private val model: AhzyViewModel by viewModel()

    override fun getViewModel() = model

    override fun onInit(savedInstanceState: Bundle?) {
        // The listener is attached before rbDrama is checked, so the initial check, if it changes
        // the selection, loads the drama list. Any id other than history or mine falls through to
        // the drama list.
        mViewBinding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            val fragment = when (checkedId) {
                R.id.rbHistory -> HistoryFragment()
                R.id.rbMine -> MineFragment()
                else -> IcpDramaFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
        }
        mViewBinding.rbDrama.isChecked = true
    }
}
