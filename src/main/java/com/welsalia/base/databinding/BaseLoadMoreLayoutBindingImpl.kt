/*
 * Binds an observable load-more state to a footer layout: a progress bar shown only while loading,
 * and a text view whose message follows the state. Setting the state registers it as observed
 * field 0 and sets dirty bit 0, and change notifications from that field set the same bit through
 * onFieldChange. invalidateAll sets bit 1 instead. executeBindings takes and clears the flags
 * under the object lock, then refreshes both views if either bit is set. Construction maps four
 * views from the root and schedules a first full bind.
 */
package com.welsalia.base.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.welsalia.base.BR
import com.welsalia.base.R
import com.welsalia.base.arch.list.loadmore.LoadMoreState

/**
 * The 1 passed to the superclass is the number of observed fields, matching the single local field
 * id 0 used by updateRegistration and onFieldChange.
 */
class BaseLoadMoreLayoutBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : BaseLoadMoreLayoutBinding(
    bindingComponent,
    root,
    1,
    bindings[3] as LinearLayout,
    bindings[0] as FrameLayout,
    bindings[1] as ProgressBar,
    bindings[2] as TextView
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    // bit 0: loadMoreState changed, bit 1: everything invalidated
    private var mDirtyFlags: Long = -1L

    override fun setLoadMoreState(LoadMoreState: ObservableField<LoadMoreState>?) {
        // Drops any field observed before under id 0 and listens to the new one, so later changes
        // inside it reach onFieldChange.
        updateRegistration(0, LoadMoreState)
        mLoadMoreState = LoadMoreState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.loadMoreState)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val loadMoreState = mLoadMoreState
        var loadMoreStateRead: LoadMoreState? = null
        // The mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 and 0x3 is
        // 0x2, which is non-zero, so both views refresh.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (loadMoreState != null) {
                loadMoreStateRead = loadMoreState.get()
            }
            // Null before the variable is set, or in an empty field: no progress and no text.
            val state = loadMoreStateRead

            // the progress bar is only shown while loading
            pbLoadMore.visibility = when (state) {
                LoadMoreState.STATE_LOADING -> View.VISIBLE
                else -> View.GONE
            }

            // Any other state, including null, clears the text to an empty string.
            tvLoadMore.text = when (state) {
                LoadMoreState.STATE_LOADING -> tvLoadMore.resources.getString(R.string.list_loading)
                LoadMoreState.STATE_FINISHED -> tvLoadMore.resources.getString(R.string.list_load_finish)
                LoadMoreState.STATE_ERROR -> tvLoadMore.resources.getString(R.string.list_load_error)
                LoadMoreState.STATE_END -> tvLoadMore.resources.getString(R.string.list_no_more)
                else -> ""
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 if no bind has run yet.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags rather than OR-ing them, because bit 1 alone
            // already makes executeBindings refresh everything.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only field id 0 is registered, so any other id reports no change.
            0 -> return onChangeLoadMoreState(`object` as ObservableField<LoadMoreState>?, fieldId)
        }
        return false
    }

    private fun onChangeLoadMoreState(
        LoadMoreState: ObservableField<LoadMoreState>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 means the observable field as a whole reported a change; other property ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.loadMoreState == variableId) {
            setLoadMoreState(variable as ObservableField<LoadMoreState>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps load_more_content to slot 3, the LinearLayout passed to the superclass.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.load_more_content, 3)
        }
    }

    /**
     * Clears the tags on the three bound views, stores this binding on the root, and schedules the
     * first full bind.
     */
    init {
        loadMoreRoot.setTag(null)
        pbLoadMore.setTag(null)
        tvLoadMore.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
