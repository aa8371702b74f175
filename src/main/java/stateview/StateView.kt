package stateview

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * 页面状态层：盖在内容之上，LOADING 显示进度，EMPTY 显示空提示，ERROR 显示错误（点击重试），NORMAL 隐藏
 */
class StateView(private val builder: StateViewBuilder) {

    /**
     * @param owner Activity 或 Fragment
     * @param retry 错误状态下点击的回调
     * @param contentViewId 被覆盖的内容 view 的 id，0 时取 onContent 或页面的 binding 根 view
     * @param extra BaseVMFragment 传入，状态层不读取
     */
    class StateViewBuilder(
        val owner: Any,
        val retry: View.OnClickListener? = null,
        val contentViewId: Int = 0,
        val extra: Int = 0,
        val onContent: (() -> View)? = null
    )

    private val stateLayout: LinearLayout by lazy { createStateLayout() }

    private val contentView: View
        get() {
            val owner = builder.owner
            val root: View = when (owner) {
                is Fragment -> owner.requireView()
                else -> (owner as Activity).findViewById(android.R.id.content)
            }
            return when {
                builder.contentViewId != 0 -> root.findViewById(builder.contentViewId)
                builder.onContent != null -> builder.onContent.invoke()
                owner is BaseFragment<*> -> owner.binding.root
                else -> root
            }
        }

    fun show(pageState: PageState) {
        if (pageState.pageStateType == PageStateType.NORMAL) {
            stateLayout.visibility = View.GONE
            return
        }
        val progress = stateLayout.getChildAt(0)
        val text = stateLayout.getChildAt(1) as TextView
        progress.visibility = if (pageState.pageStateType == PageStateType.LOADING) View.VISIBLE else View.GONE
        text.text = when (pageState.pageStateType) {
            PageStateType.EMPTY -> pageState.msg ?: "暂无数据"
            PageStateType.ERROR -> pageState.msg ?: pageState.throwable?.message ?: "加载失败"
            else -> pageState.msg
        }
        // Only the error state takes the retry click; the other states just block touches.
        stateLayout.setOnClickListener(if (pageState.pageStateType == PageStateType.ERROR) builder.retry else null)
        stateLayout.isClickable = true
        stateLayout.visibility = View.VISIBLE
        stateLayout.bringToFront()
    }

    val isShowing: Boolean get() = stateLayout.visibility == View.VISIBLE

    /**
     * Added over the content in its parent frame, or inside the content when the parent is a
     * fragment container or not a frame.
     */
    private fun createStateLayout(): LinearLayout {
        val content = contentView
        val layout = LinearLayout(content.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            visibility = View.GONE
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(ProgressBar(context))
            addView(TextView(context).apply { gravity = Gravity.CENTER })
        }
        val parent = content.parent
        val host = if (parent is FrameLayout && parent !is FragmentContainerView) parent else content as ViewGroup
        host.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }
}
