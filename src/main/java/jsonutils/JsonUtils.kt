/*
 * Gson helpers that turn a missing element or JSON null into null instead of passing it to the
 * deserializer or reading it as a string. The objects expose the same reads to Java as static
 * methods.
 */
package jsonutils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a nested value through the Gson context; a missing element or JSON null gives null.
 */
object ContextDeserializer {
    @JvmStatic
    fun <T> deserialize(context: JsonDeserializationContext, element: JsonElement?, type: Class<T>): T? =
        context.deserializeOrNull(element, type)

    @JvmStatic
    fun <T> deserializeAs(context: JsonDeserializationContext, element: JsonElement?, type: Class<T>): T? =
        context.deserializeOrNull(element, type)
}

/**
 * Reads optional string fields of a JSON object; absent or JSON null fields give null.
 */
object JsonFieldReader {
    @JvmStatic
    fun optString(name: String, obj: JsonObject): String? = getStringOrNull(name, obj)

    @JvmStatic
    fun readString(name: String, obj: JsonObject): String? = getStringOrNull(name, obj)
}

/**
 * Null when the field is absent or JSON null; otherwise the element's asString, so a number such
 * as 42 comes back as the text "42".
 */
fun getStringOrNull(name: String, obj: JsonObject): String? =
    obj.get(name)?.takeIf { it !is JsonNull }?.asString

/**
 * Takes a full Type, so generic types such as a list type can be read; for a plain class argument
 * the Class overload below is picked instead.
 */
fun <T> JsonDeserializationContext.deserializeOrNull(element: JsonElement?, type: Type): T? =
    if (element == null || element is JsonNull) null else deserialize<T>(element, type)

fun <T> JsonDeserializationContext.deserializeOrNull(element: JsonElement?, type: Class<T>): T? =
    if (element == null || element is JsonNull) null else deserialize<T>(element, type)

fun <T> JsonDeserializationContext.deserializeAs(element: JsonElement?, type: Class<T>): T? =
    deserializeOrNull(element, type)

fun <T> JsonDeserializationContext.getDeserialized(element: JsonElement?, type: Class<T>): T? =
    deserializeOrNull(element, type)
