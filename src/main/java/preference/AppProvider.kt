package preference

import android.app.Application
import org.koin.core.context.GlobalContext

/**
 * 取得 Application 的方式；默认取 Koin 中注册的 Application
 */
object AppProvider {
    @JvmField
    var appProvider: () -> Application = { GlobalContext.get().get() }
}
