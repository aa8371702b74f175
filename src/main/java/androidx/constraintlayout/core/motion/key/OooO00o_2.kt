package androidx.constraintlayout.core.motion.key

import android.os.Bundle
import com.welsalia.base.util.ActivityContext

/**
 * ActivityContext.start<F, A>(pairs) 的展开：在容器 hostClass 中打开名为 fragmentName 的 Fragment
 */
object OooO00o_2 {
    @JvmStatic
    fun OooO0OO(
        context: ActivityContext,
        pairs: Array<Any?>,
        fragmentClass: Class<*>,
        fragmentName: String,
        hostClass: Class<*>,
        options: Bundle?
    ) {
        context.extrasPaired = pairs
        context.put(ActivityContext.INTENT_FRAGMENT_NAME, fragmentName)
        context.startActivity(hostClass, options)
    }
}
