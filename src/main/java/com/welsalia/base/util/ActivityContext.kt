/*
 * One instance gathers settings in its properties and its extras bundle, and a start call turns
 * them into a single Intent. Every setting is read only at the moment startActivity runs, so all
 * must be set before it. The bundle is never cleared, so keys put by an earlier start stay on a
 * later start from the same instance, and extrasPaired is added again each time. The fragment
 * variants put the class name and then delegate to startActivity.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity

/**
 * 从 Activity、Fragment 或 Context 启动页面，带上 extras、flags 与 requestCode。
 * Fragment 页面放在容器 Activity 中打开，容器从 INTENT_FRAGMENT_NAME 取 Fragment 的类名。
 */
class ActivityContext private constructor(
    private val context: Context,
    private val activity: Activity?,
    private val fragment: Fragment?
) {
    constructor(activity: Activity) : this(activity, activity, null)
    /**
     * requireContext throws if the fragment is not attached.
     */
    constructor(fragment: Fragment) : this(fragment.requireContext(), null, fragment)
    /**
     * A Context that is an Activity still gets activity set, so requestCode works from it.
     */
    constructor(context: Context) : this(context, context as? Activity, null)

    private val extras = Bundle()

    /** 赋值会替换之前的 flags */
    var flags = 0

    /** 大于等于 0 时以 startActivityForResult 启动 */
    var requestCode = -1

    /** 依次为键、值、键、值… */
    var extrasPaired: Array<Any?> = emptyArray()

    /** 容器页面的主题（IT_THEME） */
    var theme: Int? = null

    /** 容器中 Fragment 的标签（INTENT_FRAGMENT_TAG） */
    var fragmentTag: String? = null

    /** 关闭页面时不要动画（finish_without_anim） */
    var finishWithoutAnim = false

    fun put(key: String, value: Any?) {
        // bundleOf picks the typed put from the value's runtime type and throws for a type a
        // Bundle cannot hold; putAll then overwrites a repeated key.
        extras.putAll(bundleOf(key to value))
    }

    fun startActivity(activityClass: Class<*>, options: Bundle?) {
        val intent = Intent(context, activityClass)
        // Integer division drops an odd last key: five entries give two pairs, indices 0 to 3.
        for (i in 0 until extrasPaired.size / 2) {
            // A non-String key throws ClassCastException.
            put(extrasPaired[2 * i] as String, extrasPaired[2 * i + 1])
        }
        theme?.let { extras.putInt(INTENT_THEME, it) }
        fragmentTag?.let { extras.putString(INTENT_FRAGMENT_TAG, it) }
        if (finishWithoutAnim) {
            extras.putBoolean(FINISH_WITHOUT_ANIM, true)
        }
        intent.putExtras(extras)
        intent.flags = flags
        when {
            // The elvis falls through to the context only when fragment is null, since a present
            // fragment's call returns Unit.
            requestCode < 0 -> fragment?.startActivity(intent, options) ?: context.startActivity(intent, options)
            fragment != null -> fragment.startActivityForResult(intent, requestCode, options)
            activity != null -> activity.startActivityForResult(intent, requestCode, options)
            // Only an activity or fragment receives results; a plain context just starts it.
            else -> context.startActivity(intent, options)
        }
    }

    inline fun <reified A : Activity> startActivity() {
        startActivity(A::class.java, null)
    }

    /**
     * 在 FragmentContainActivity 中打开 Fragment
     */
    fun startFragment(fragmentClass: Class<out Fragment>) {
        // Put before starting so the name is in the bundle copied into the intent.
        put(INTENT_FRAGMENT_NAME, fragmentClass.name)
        startActivity(FragmentContainActivity::class.java, null)
    }

    inline fun <reified F : Fragment> start() {
        startFragment(F::class.java)
    }

    /**
     * 在容器 A 中打开 Fragment F，pairs 作为 extras
     */
    inline fun <reified F : Any, reified A : Activity> start(vararg pairs: Pair<String, Any?>) {
        // Each pair becomes key then value: ("a" to 1, "b" to null) gives [a, 1, b, null],
        // replacing any earlier extrasPaired.
        extrasPaired = pairs.flatMap { listOf(it.first, it.second) }.toTypedArray()
        put(INTENT_FRAGMENT_NAME, F::class.java.name)
        startActivity(A::class.java, null)
    }

    companion object {
        const val INTENT_FRAGMENT_NAME = "INTENT_FRAGMENT_NAME"
        const val INTENT_THEME = "IT_THEME"
        const val INTENT_FRAGMENT_TAG = "INTENT_FRAGMENT_TAG"
        const val FINISH_WITHOUT_ANIM = "finish_without_anim"
    }
}
