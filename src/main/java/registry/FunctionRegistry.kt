package registry

/**
 * The functions template expressions may call, by name.
 */
object FunctionRegistry {

    fun interface Function {
        fun call(target: Any?, argument: Any?): Any?
    }

    private val functions = HashMap<String, Function>()

    fun find(name: String): Function? = functions[name]
}
