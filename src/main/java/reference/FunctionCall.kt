package reference

/**
 * A function call in a template expression, `key(argument)`, with its argument already evaluated.
 */
class FunctionCall(val key: String, val argument: Any?)
