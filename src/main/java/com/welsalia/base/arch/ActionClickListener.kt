/*
 * Maps a numeric action code to the screen step a click triggers: going back, opening the search
 * page, opening a web feedback page, or going back from the works screen.
 */
package com.welsalia.base.arch

import android.view.View
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.njjlg.free.module.home.VestRankDetailNewActivity
import com.njjlg.free.module.home.VestSearchFragment
import com.njjlg.free.module.mine.VestMineFragment
import com.njjlg.free.module.waterclean.works.WorksFragment

class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The target is cast to the class each code expects, so a mismatched target and code
        // throws a ClassCastException on click. Any code other than 0, 1 or 2 falls to the works
        // branch.
        when (type) {
            0 -> (target as BaseActivity<*>).onBackPressed()

            1 -> {
                val activity = target as VestRankDetailNewActivity
                ActivityContext(activity).start<VestSearchFragment, FragmentAttachActivity>("hotWord" to null)
            }

            2 -> WebPageFragment.launch(
                target as VestMineFragment,
                "https://feedback.example/friend/PLACEHOLDER_PAGE_ID?pageid=help#/suggestai"
            )

            else -> (target as WorksFragment).onBackClick()
        }
    }
}
