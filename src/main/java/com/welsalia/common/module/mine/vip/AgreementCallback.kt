package com.welsalia.common.module.mine.vip

import android.text.method.LinkMovementMethod
import android.widget.CheckedTextView
import com.welsalia.common.module.policy.PolicyLinkBuilder

/**
 * Shows the loaded member agreement link beside the agreement check; a tap on the text toggles
 * the check.
 */
class AgreementCallback(
    private val checkView: CheckedTextView,
    private val fragment: AhzyVipFragment<*, *>
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        checkView.movementMethod = LinkMovementMethod.getInstance()
        checkView.text = "我已阅读并同意"
        checkView.append(PolicyLinkBuilder.buildLink(fragment.requireContext(), "《会员服务协议》", url))
        checkView.setOnClickListener { checkView.toggle() }
    }
}
