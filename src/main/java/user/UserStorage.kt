/*
 * Keeps the sign-in state as three preference strings: the token answer and the user as Moshi
 * JSON, and the login type as its enum name. saveAuthToken writes all three, writing the user only
 * when the answer carries one; clear removes the token and user. The getters parse the stored text
 * on every call. The Moshi instance comes from Koin on each call, so Koin has to be started before
 * any method here is used.
 */
package user

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import org.koin.java.KoinJavaComponent
import preference.PreferenceUtils

/**
 * The signed-in user's token answer, user and login type in the app's preferences file
 * (storage.UserStorage is the same store).
 */
object UserStorage {
    private const val KEY_AUTH_TOKEN = "sp_auth_token"
    private const val KEY_USER = "sp_user"
    private const val KEY_LOGIN_TYPE = "sp_last_login_type"

    /**
     * The adapter is built on each call. The parameterized type lets Moshi read the generic
     * LoginResp with its user typed as User.
     */
    private fun tokenAdapter() = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        .adapter<LoginResp<User>>(Types.newParameterizedType(LoginResp::class.java, User::class.java))

    @JvmStatic
    fun getAuthTokenInfo(context: Context): LoginResp<User>? =
        PreferenceUtils.getString(context, KEY_AUTH_TOKEN, null)?.let { tokenAdapter().fromJson(it) }

    @JvmStatic
    fun getAuthToken(context: Context): LoginResp<User>? = getAuthTokenInfo(context)

    @JvmStatic
    fun saveAuthToken(context: Context, token: LoginResp<User>, loginType: LoginType) {
        PreferenceUtils.putSpString(context, KEY_AUTH_TOKEN, tokenAdapter().toJson(token))
        PreferenceUtils.putSpString(context, KEY_LOGIN_TYPE, loginType.name)
        token.user_info?.let { saveUser(context, it) }
    }

    @JvmStatic
    fun getUser(context: Context): User? = PreferenceUtils.getString(context, KEY_USER, null)
        ?.let { KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(User::class.java).fromJson(it) }

    @JvmStatic
    fun saveUser(context: Context, user: User) {
        PreferenceUtils.putSpString(context, KEY_USER,
            KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(User::class.java).toJson(user))
    }

    /**
     * A stored name that matches no LoginType constant makes valueOf throw instead of giving
     * UNKNOWN.
     */
    @JvmStatic
    fun getLoginType(context: Context): LoginType =
        PreferenceUtils.getString(context, KEY_LOGIN_TYPE, null)?.let { LoginType.valueOf(it) } ?: LoginType.UNKNOWN

    /** Forgets token and user; the login type stays for the next sign-in. */
    @JvmStatic
    fun clear(context: Context) {
        PreferenceUtils.put(context, KEY_AUTH_TOKEN, null)
        PreferenceUtils.put(context, KEY_USER, null)
    }
}
