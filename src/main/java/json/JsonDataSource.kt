package json

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import jsonutils.deserializeOrNull

/**
 * A model that keeps its payload as JSON and reads fields from it on demand.
 */
interface JsonDataSource {
    /** The field's element, or null when it is absent or JSON null. */
    fun getData(name: String): JsonElement?

    fun <T> getDataAs(field: String, type: Class<T>): T? = getDataAs(this, field, type)
}

private val gson = Gson()

/** Converts the field of [source] to [type] with Gson (the type's own JsonAdapter applies). */
fun <T> getDataAs(source: JsonDataSource, field: String, type: Class<T>): T? =
    source.getData(field)?.let { gson.fromJson(it, type) }

/** The element read through the Gson context as [type]; null for a missing element or JSON null. */
fun <T> deserializeAs(context: JsonDeserializationContext, element: JsonElement?, type: Class<T>): T? =
    context.deserializeOrNull(element, type)
