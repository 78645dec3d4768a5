/*
 * Turns a button's JSON object into ButtonInputData, reading five fields directly and handing the
 * deep link to Gson's context.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stack.model.ButtonInputData
import java.lang.reflect.Type

class ButtonInputDataConverter: JsonDeserializer<ButtonInputData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ButtonInputData? {
        // A missing context is an error, whereas a null or JSON null element simply yields no
        // button.
        if (context == null) throw NullPointerException("context is null")
        if (json == null || json is JsonNull) return null
        json as JsonObject

        // Each direct read throws if its key is absent, because the lookup then returns null; data
        // must also be a JSON object.
        return ButtonInputData(
            link = json["link"].asString,
            label = json["label"].asString,
            method = json["method"].asString,
            data = json["data"].asJsonObject,
            redirect = json["redirect"].asBoolean,
            deepLink = context.deserialize(json["deepLink"], DeepLink::class.java)
        )
    }
}
