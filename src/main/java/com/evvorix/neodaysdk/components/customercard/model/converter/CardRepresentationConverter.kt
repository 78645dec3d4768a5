/*
 * Gson deserializer for CardRepresentation that reads the representation type from the name key
 * and the layout from card_layout through the context, and keeps the data key as a raw JsonObject.
 * Unlike the other converters here it never returns null.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.customercard.model.CardLayoutName
import com.evvorix.neodaysdk.components.customercard.model.CardRepresentation
import com.evvorix.neodaysdk.components.customercard.model.CardRepresentationType
import java.lang.reflect.Type

class CardRepresentationConverter : JsonDeserializer<CardRepresentation> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardRepresentation {
        // Both a null element and a null context throw, and a JsonNull element fails in
        // asJsonObject.
        if (json == null || context == null) throw Exception("Unable to parse CardDefinition. json or context is null.")
        val jsonObject = json.asJsonObject
        val representationType = context.deserialize<CardRepresentationType>(jsonObject.get("name"), CardRepresentationType::class.java)
        val layoutName = context.deserialize<CardLayoutName>(jsonObject.get("card_layout"), CardLayoutName::class.java)
        var dataObject = jsonObject.get("data")
        // Data that is absent, null or not an object is replaced by an empty JsonObject, so the
        // result always carries one.
        dataObject = if (dataObject is JsonObject) dataObject.asJsonObject else JsonObject()
        return CardRepresentation(representationType, layoutName, dataObject)
    }
}
