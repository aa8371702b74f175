package com.welsalia.common.util

import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The type of a JSON object read or written as Map<String, Any>.
 */
class StringObjectMapConverter {
    val type: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
}
