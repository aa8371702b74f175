// Smallest compiling form of another app's screen: only a branch no caller can select
// (DispatchClickListener's last branch) names this class and its view model's tags.
package com.shem.ast.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

class AstHomeFragment : Fragment() {
    val homeViewModel = HomeViewModel()

    class HomeViewModel {
        val childTags = MutableLiveData<ChildTags?>()
    }

    class ChildTags(val data: List<Tag>)

    class Tag(val hashid: String?)
}
