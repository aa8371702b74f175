package com.welsalia.common

import androidx.databinding.ViewDataBinding
import com.anythink.core.api.AdError
import com.rainy.dialog.CommonBindDialog
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import event.ResponseExceptionEvent

/**
 * The test channel's ad error dialog: the ad type and the SDK's error in the response dialog.
 */
class AdErrorDialogLambda(private val adType: AdType, private val adError: AdError?) :
    (CommonBindDialog<ViewDataBinding?>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<ViewDataBinding?>) {
        dialog.layoutRes = R.layout.ahzy_dialog_response_exception
        dialog.action = ResponseExceptionAction(ResponseExceptionEvent("adType: $adType\n$adError"))
    }
}
