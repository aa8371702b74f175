/*
 * Host activity that builds a fragment by its class name, read from the intent, through the
 * fragment factory, and first applies a theme when the intent carries one. The fragment is created
 * lazily once, and both getCurrentFragment and createFragment return that same instance. The
 * activity adds itself to ActivityStack on create and removes itself on destroy.
 */
package com.welsalia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.base.util.ActivityStack
import com.welsalia.base.util.ActivityContext

/**
 * fragment容器的Activity，需要将fragment的包名通过intent传递动来。
 *
 */
class FragmentContainActivity : BaseFragmentActivity<BaseFragmentContainLayoutBinding>() {

    // 获取fragment
    private val fragment: Fragment by lazy {
        // Throws RuntimeException when the intent has no fragment name extra.
        supportFragmentManager.fragmentFactory.instantiate(
            classLoader,
            intent?.getStringExtra(ActivityContext.INTENT_FRAGMENT_NAME) ?: throw RuntimeException()
        )
    }

    /**
     * 获取要加载的Fragment，这个fragment由intent传递。
     *
     * @return 返回Fragment的实例。
     */
    public final override fun getCurrentFragment(): Fragment {
        return createFragment()
    }

    public final override fun createFragment(): Fragment {
        return fragment
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the views inflated there use it.
        if (intent != null && intent.hasExtra(ActivityContext.INTENT_THEME)) {
            setTheme(intent.getIntExtra(ActivityContext.INTENT_THEME, 0))
        }
        super.onCreate(savedInstanceState)
        // 确保fragment已创建
        createFragment().javaClass
        intent?.getStringExtra(ActivityContext.INTENT_FRAGMENT_TAG)
        ActivityStack.pushActivity(this)
    }

    public final override fun onDestroy() {
        ActivityStack.removeActivity(this)
        super.onDestroy()
    }
}
