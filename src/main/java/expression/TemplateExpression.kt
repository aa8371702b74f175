package expression

import org.json.JSONArray
import org.json.JSONObject
import reference.FunctionCall

/**
 * A template expression: a path into the data (`a.b`, `list[0].name`), a quoted text, or a
 * function call `name(expression)`, which evaluates to the call for the caller to run.
 */
class TemplateExpression(private val expression: String) {

    fun evaluate(data: JSONObject): Any? {
        val expr = expression.trim()
        if (expr.length >= 2 && (expr[0] == '\'' || expr[0] == '"') && expr.last() == expr[0]) {
            return expr.substring(1, expr.length - 1)
        }
        val open = expr.indexOf('(')
        if (open > 0 && expr.endsWith(")")) {
            val argument = TemplateExpression(expr.substring(open + 1, expr.length - 1)).evaluate(data)
            return FunctionCall(expr.substring(0, open).trim(), argument)
        }
        var value: Any? = data
        for (part in expr.split('.')) {
            val name = part.substringBefore('[')
            if (name.isNotEmpty()) value = (value as? JSONObject)?.opt(name)
            Regex("\\[(\\d+)]").findAll(part).forEach {
                value = (value as? JSONArray)?.opt(it.groupValues[1].toInt())
            }
        }
        return if (value == JSONObject.NULL) null else value
    }
}
