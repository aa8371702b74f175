/*
 * Exposes the feedback form's two text fields, its submit button and the viewModel variable. The
 * inflate overloads inflate the layout detached, attach it only on request and build the Impl
 * through bind, which bridges the fields and the view model's LiveData.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import com.welsalia.common.module.mine.feedback.FeedbackViewModel

/**
 * Binding of fragment_feedback: content and contact bound both ways to the view model's LiveData,
 * and the submit button.
 */
abstract class FragmentFeedbackBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val contact: EditText,
    @JvmField val content: EditText,
    @JvmField val submit: Button
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Until it is set, typing is not stored anywhere and submit does nothing.
     */
    abstract var viewModel: FeedbackViewModel?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentFeedbackBinding {
            val view = inflater.inflate(R.layout.fragment_feedback, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFeedbackBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentFeedbackBinding = FragmentFeedbackBindingImpl(null, view)
    }
}
