package policy

import android.content.Context
import com.welsalia.common.R
import org.koin.java.KoinJavaComponent

object PolicyUrls {

    private val context: Context get() = KoinJavaComponent.get(Context::class.java)

    /** The server address: the same setting as api.ServerUrls (res/values/net.xml). */
    val scheme: String get() = context.getString(R.string.server_scheme)
    val host: String get() = context.getString(R.string.server_host)
    val port: String get() = context.getString(R.string.server_port)

    /** The agreement links the server gives (cached between starts). */
    @JvmStatic
    var privacyPolicyUrl: String? = null

    @JvmStatic
    var userAgreementUrl: String? = null

    val privacyUrl: String? get() = privacyPolicyUrl
    val userUrl: String? get() = userAgreementUrl

    /**
     * The id of the app's drawable with this name, 0 when there is none.
     */
    @JvmStatic
    fun getDrawableId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
