/*
 * Base for activities that only host one fragment. On first creation it builds the fragment
 * through createFragment, hands it the intent extras when it has no arguments, and puts it into
 * R.id.appRoot. With a saved state nothing is added, because the fragment manager restores the
 * fragment itself, and hostedFragment then stays null.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity

/**
 * 如果Activity是fragment容器，要使用这个基Activity
 *
 */
abstract class BaseFragmentActivity<T : ViewBinding> : BaseActivity<T>() {

    final override fun shouldShowToolbar(): Boolean = false

    var hostedFragment: Fragment? = null

    final override fun onInit(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            run {
                // A null result from createFragment makes the !! calls below throw.
                hostedFragment = createFragment()

                if (hostedFragment?.arguments == null && intent != null) {
                    hostedFragment!!.arguments = intent.extras
                }

                if (!hostedFragment!!.isAdded) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.appRoot, hostedFragment!!)
                    fragmentTransaction.commit()
                }
            }

        }
    }

    /**
     * 为容器创建fragment
     *
     * @return 返回创建的Fragment。
     */
    abstract fun createFragment(): Fragment?
}
