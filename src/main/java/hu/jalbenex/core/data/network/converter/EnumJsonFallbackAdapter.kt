/*
 * Reads and writes enum constants by their @Json names and turns unknown strings into a fixed
 * fallback instead of failing. Construction reflects over the enum once to build the name table in
 * ordinal order, so fromJson and toJson both index it by position. fromJson tries an exact name
 * match first, then the optional deprecated-name resolver, and otherwise returns the fallback.
 */
package hu.jalbenex.core.data.network.converter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

class EnumJsonFallbackAdapter<T : Enum<T>>(
    private val enumType: Class<T>,
    private val fallbackValue: T,
    private val deprecatedResolver: DeprecatedEnumResolver<*>?,
) : JsonAdapter<Any>() {
    private val enumConstants = enumType.enumConstants ?: throw AssertionError("${enumType.name} is not an enum type")

    // Override the original JSON names with the names provided by the @Json annotation.
    private val jsonNames =
        try {
            enumConstants
                .map { constant ->
                    enumType.getField(constant.name).getAnnotation(Json::class.java)?.name
                        ?: constant.name
                }.toTypedArray()
        } catch (e: NoSuchFieldException) {
            throw AssertionError("Missing field in ${enumType.name}", e)
        }

    private val options = JsonReader.Options.of(*jsonNames)

    override fun fromJson(reader: JsonReader): Any? {
        val index = reader.selectString(options)
        // selectString consumes the value only when it matches. On -1 the value is still unread,
        // which is why the code below either reads it or skips it.
        if (index != -1) return enumConstants[index]

        val path = reader.path
        // Only non-string tokens still fail, so a JSON null or a number throws rather than
        // becoming the fallback.
        if (reader.peek() != JsonReader.Token.STRING) {
            throw JsonDataException("Expected a string but was ${reader.peek()} at path $path")
        }

        var valueConsumed = false
        try {
            // Try to resolve deprecated enum value if there's a resolver
            if (deprecatedResolver != null) {
                val name = reader.nextString()
                valueConsumed = true
                deprecatedResolver.resolveDeprecatedEnumName(name)?.let {
                    return it
                }
            }
        } catch (e: Exception) {
            // A resolver exception is swallowed, so a bad deprecated name yields the fallback
            // instead of failing the whole parse.
            Timber.Forest.d("Unable to resolve from deprecated names, returning fallback value.")
        }

        // The value is still unread only if no resolver read it
        if (!valueConsumed) reader.skipValue()
        return fallbackValue
    }

    override fun toJson(
        writer: JsonWriter,
        value: Any?,
    ) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(jsonNames[(value as Enum<*>).ordinal])
    }

    override fun toString(): String = "EnumJsonAdapter(${enumType.name})"
}
