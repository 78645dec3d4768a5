package properties

import com.google.gson.JsonElement

/** A model whose settings come as a free-form JSON properties object, read by name. */
interface PropertyHolder {
    fun getProperty(name: String): JsonElement?
}
