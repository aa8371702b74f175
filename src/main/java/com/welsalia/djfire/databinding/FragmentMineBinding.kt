/*
 * Wraps the mine page layout: a ScrollView root holding one TextView per info line and per
 * clickable row. inflate builds the tree and passes it to bind, which resolves each view by id
 * once. MineFragment then sets texts and click listeners through these fields.
 */
package com.welsalia.djfire.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welsalia.djfire.R

/**
 * Binding of fragment_mine, the mine page: user, version and owner e-mail, then its rows.
 */
class FragmentMineBinding private constructor(
    private val rootView: ScrollView,
    @JvmField val tvUser: TextView,
    @JvmField val tvVersion: TextView,
    @JvmField val tvEmail: TextView,
    @JvmField val tvCheckUpdate: TextView,
    @JvmField val tvVip: TextView,
    @JvmField val tvVipService: TextView,
    @JvmField val tvAccountSetting: TextView,
    @JvmField val tvFeedback: TextView,
    @JvmField val tvPrivacyList: TextView,
    @JvmField val tvCollectedUserInfo: TextView,
    @JvmField val tvTeenagerMode: TextView,
    @JvmField val tvHttpLog: TextView,
    @JvmField val tvUserAgreement: TextView,
    @JvmField val tvPrivacyPolicy: TextView
) : ViewBinding {

    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentMineBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMineBinding {
            // Inflated unattached, so the parent only provides layout params; the explicit addView
            // below attaches the view only when asked and when a parent exists.
            val root = inflater.inflate(R.layout.fragment_mine, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Arguments must follow the constructor's order. All fourteen views are TextViews, so
         * swapping two ids still compiles but wires the wrong row. The root cast throws
         * ClassCastException if the layout's root is not a ScrollView.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentMineBinding = FragmentMineBinding(
            rootView as ScrollView,
            rootView.findViewById(R.id.tvUser),
            rootView.findViewById(R.id.tvVersion),
            rootView.findViewById(R.id.tvEmail),
            rootView.findViewById(R.id.tvCheckUpdate),
            rootView.findViewById(R.id.tvVip),
            rootView.findViewById(R.id.tvVipService),
            rootView.findViewById(R.id.tvAccountSetting),
            rootView.findViewById(R.id.tvFeedback),
            rootView.findViewById(R.id.tvPrivacyList),
            rootView.findViewById(R.id.tvCollectedUserInfo),
            rootView.findViewById(R.id.tvTeenagerMode),
            rootView.findViewById(R.id.tvHttpLog),
            rootView.findViewById(R.id.tvUserAgreement),
            rootView.findViewById(R.id.tvPrivacyPolicy)
        )
    }
}
