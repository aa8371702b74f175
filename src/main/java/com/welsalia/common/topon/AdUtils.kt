/*
 * Holds stateless ad helpers: summing and accumulating numeric maps, resolving ${...} placeholders
 * against JSON through template expressions and a function registry, and gating an interstitial
 * behind the audit guard so that the success action runs either way.
 */
package com.welsalia.common.topon

import androidx.fragment.app.FragmentActivity
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.topon.module.interstitial.InterstitialAutoHelper
import engine.ImageManager
import expression.TemplateExpression
import org.json.JSONObject
import reference.FunctionCall
import registry.FunctionRegistry

object AdUtils {

    /**
     * Null values are skipped, so an empty or all-null map sums to 0.
     */
    fun sumFloatValues(map: HashMap<String, Float?>): Float {
        var sum = 0f

        map.values.forEach {
            it?.let {
                sum += it
            }
        }

        return sum
    }

    /**
     * Adds value to the entry under key and returns the new total, e.g. {k=3} plus 4 stores and
     * returns 7; a missing key starts at value, and a null map returns -1.
     */
    fun accumulateLong(map: HashMap<String, Long>?, key: String, value: Long): Long {
        if (map == null) {
            return -1
        }
        val longValue = map[key]
        if (longValue == null) {
            map[key] = value
            return value
        } else {
            val lv = value + longValue
            map[key] = lv
            return lv
        }
    }

    // 解析 ${...} 形式的占位符
    @JvmStatic
    fun resolvePlaceholder(placeholder: String?, json: JSONObject?): String? {

        if (placeholder.isNullOrEmpty() || json == null) {
            return placeholder
        }
        return try {
            if (!placeholder.startsWith("\${") || !placeholder.endsWith("}")) {
                placeholder
            } else if (ImageManager.getInstance().delegate == null) {
                placeholder
            } else {
                // Drops the two-character prefix and the closing brace, so "${a.b}" yields the
                // expression a.b.
                val jsonStrValue = placeholder.substring(2, placeholder.length - 1)
                when (val value = TemplateExpression(jsonStrValue).evaluate(json)) {
                    is String -> value
                    is FunctionCall -> {
                        // The registered function is called with null and the parsed argument, and
                        // its result is turned into a string.
                        value.let {
                            "${FunctionRegistry.find(it.key)?.call(null, it.argument)}"
                        }
                    }

                    else -> "$value"
                }
            }
        } catch (e: Throwable) {
            // Any failure while parsing or evaluating falls back to the raw placeholder.
            e.printStackTrace()
            placeholder
        }
    }

    fun showInterstitialIfNeeded(activity: FragmentActivity, placementId: String, sceneId: String?, successAction: () -> Unit) {
        // When the scene is not allowed, the action runs at once with no ad; otherwise it is
        // passed as both the action and the close callback.
        if (AdAuditGuard.isOperationAllowed(sceneId)) {
            InterstitialAutoHelper.show(
                activity,
                placementId = placementId,
                pendingTimeoutMills = 5000,
                action = successAction,
                listener = InterstitialCallback(null, successAction)
            )
        } else {
            successAction.invoke()
        }
    }


}
