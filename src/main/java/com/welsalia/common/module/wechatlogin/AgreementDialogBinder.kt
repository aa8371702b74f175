/*
 * Binds the agreement dialog's views. It fills the text view with a prompt and two policy links
 * built by PolicyLinkBuilder. It then wires the two buttons so that each one dismisses the dialog
 * before it runs the cancel callback or the agree callback.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.module.policy.PolicyLinkBuilder
import policy.PolicyUrls

internal class AgreementDialogBinder(
    private val holder: AgreementDialogHolder,
    private val context: FragmentActivity,
    private val cancel: (() -> Unit)?,
    private val agree: () -> Unit
) : (DialogClockUserBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogClockUserBinding, dialog: Dialog?) {
        // The links only respond to taps when LinkMovementMethod is set.
        binding.tvUser.movementMethod = LinkMovementMethod.getInstance()
        // The text is cleared first so that binding the same view again does not repeat the
        // prompt.
        binding.tvUser.text = ""
        binding.tvUser.append("请阅读并同意")
        binding.tvUser.append(PolicyLinkBuilder.buildLink(context, "《用户协议》", PolicyUrls.userUrl))
        binding.tvUser.append("和")
        binding.tvUser.append(PolicyLinkBuilder.buildLink(context, "《隐私政策》", PolicyUrls.privacyUrl))

        binding.tvRefresh.setOnClickListener {
            dialog?.dismiss()
            cancel?.invoke()
        }
        binding.tvAgree.setOnClickListener {
            dialog?.dismiss()
            agree.invoke()
        }
    }
}
