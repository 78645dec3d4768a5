/*
 * Builds one TierUserProgress from a JSON object, reading snake_case keys such as "tier_id" and
 * "is_user_in_tier" and passing every value to the Gson context with its target type. The boolean
 * flag, the requirements list, the progress value and the two Joda DateTime fields each go through
 * whatever adapter that Gson instance holds for their type.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.TierUserProgress
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierProgress.TierProgressValue
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Converter used by Gson to turn JSON into a [TierUserProgress].
 */
class TierUserProgressConverter : JsonDeserializer<TierUserProgress> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierUserProgress? {

        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json == null || json is JsonNull) {
            return null
        }

        // asJsonObject throws IllegalStateException when the element is an array or a primitive; a
        // key absent from the object hands a null element to the context.
        val tierUserProgressObject = json.asJsonObject

        // Carries List<TierUserProgressRequirements>, so each entry of "requirements" goes through
        // the deserializer for that element type.
        val type = TierUserProgressRequirementsListTypeToken().type

        return TierUserProgress(
            id = context.deserialize(
                tierUserProgressObject["tier_id"],
                String::class.java
            ),
            isUserInTier = context.deserialize(
                tierUserProgressObject["is_user_in_tier"],
                Boolean::class.java
            ),
            requirements = context.deserialize(
                tierUserProgressObject["requirements"],
                type
            ),
            progress = context.deserialize(
                tierUserProgressObject["progress"],
                TierProgressValue::class.java
            ),
            expirationDate = context.deserialize(
                tierUserProgressObject["expiration"],
                DateTime::class.java
            ),
            dropoutWarningDate = context.deserialize(
                tierUserProgressObject["dropout_warning_date"],
                DateTime::class.java
            )
        )
    }
}
