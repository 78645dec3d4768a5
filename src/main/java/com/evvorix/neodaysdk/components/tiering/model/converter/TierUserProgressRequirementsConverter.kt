/*
 * Parses one requirement-progress entry from a JSON object: "requirement_id" becomes the id string
 * and "progress" is read as a primitive int, both through the Gson context.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.TierUserProgressRequirements
import java.lang.reflect.Type

class TierUserProgressRequirementsConverter : JsonDeserializer<TierUserProgressRequirements> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierUserProgressRequirements? {

        if (context == null) {
            throw Exception("Unable to parse TierUserProgressRequirements. context is null.")
        }

        // Both null checks run before asJsonObject, which would throw IllegalStateException on a
        // JSON null element.
        if (json == null || json is JsonNull) {
            return null
        }

        val requirementsOfUserProgressItem = json.asJsonObject

        return TierUserProgressRequirements(
            id = context.deserialize(requirementsOfUserProgressItem["requirement_id"], String::class.java),
            progress = context.deserialize(requirementsOfUserProgressItem["progress"], Int::class.javaPrimitiveType)
        )
    }
}
