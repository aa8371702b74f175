package topon

import com.welsalia.topon.TopOnGlobalCallBack

/**
 * The one global ad callback and the sub-channel the ad SDK is given.
 */
object GlobalCallBackHolder {
    @JvmStatic
    var channel: String? = null

    @JvmStatic
    var callBack: TopOnGlobalCallBack? = null
}
