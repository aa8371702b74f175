/*
 * Hosts one fragment named by the launching intent, taken from the fragment-name extra or else the
 * last path segment of its data URI. The fragment is built once through the fragment factory and
 * returned by both getCurrentFragment and createFragment. An optional theme extra is applied
 * before super.onCreate so it takes effect for the views built there.
 */
package com.welsalia.modulecommon.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.BaseFragmentActivity
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.ActivityContext
import org.koin.android.ext.android.get

class FragmentAttachActivity: BaseFragmentActivity<BaseFragmentContainLayoutBinding>() {

    override fun getCurrentFragment(): Fragment {
        return createFragment()
    }

    private val lazyFragment by lazy {
        val name = intent?.getStringExtra(ActivityContext.INTENT_FRAGMENT_NAME) ?: run {
            intent?.data?.pathSegments?.lastOrNull()
        } ?: run {
            // Neither source yields a name, so creating the fragment fails with a
            // RuntimeException.
            throw RuntimeException()
        }
        supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
    }

    override fun createFragment(): Fragment {
        return lazyFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolve the Context from Koin; fails early if Koin has not been started
        get<Context>()

        if (intent != null && intent.hasExtra(ActivityContext.INTENT_THEME)) {
            setTheme(intent.getIntExtra(ActivityContext.INTENT_THEME, 0))
        }

        super.onCreate(savedInstanceState)
    }
}
