/*
 * Handles retry and close clicks from state views.
 */
package com.welsalia.base.arch

import android.view.View
import com.shem.ast.ui.AstSearchActivity

class FragmentClickListener(private val fragment: BaseVMFragment<*, *>, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Code 0 reruns onPreload; any other code finishes the host activity.
        if (type == 0) {
            fragment.getViewModel().onPreload()
        } else {
            (fragment as AstSearchActivity).requireActivity().finish()
        }
    }
}
