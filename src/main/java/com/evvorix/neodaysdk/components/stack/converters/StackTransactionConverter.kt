/*
 * Builds a StackTransaction from JSON in a single constructor call. Unlike the other converters
 * here, it throws when the context is missing. It returns null for both a Kotlin null and a JSON
 * null element. Most fields are read directly and are required; consumptions and dates go through
 * the context, and expires goes through ContextDeserializer.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.stack.model.Consumption
import com.evvorix.neodaysdk.components.stack.model.StackTransaction
import org.joda.time.DateTime
import java.lang.reflect.Type

class StackTransactionConverter : JsonDeserializer<StackTransaction> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackTransaction? {
        // The context is required for consumptions and dates, so its absence is reported as an
        // exception instead of a silent null.
        if (context == null) {
            throw NullPointerException("context is null")
        }

        // Checking for JsonNull means an explicit null in the input yields a null transaction
        // instead of failing at asJsonObject.
        if (json == null || json is JsonNull) return null

        val consumptionsType: Type =
            object : TypeToken<ArrayList<Consumption?>?>() {
            }.type

        // value and consumed are read as Long, and meta must be a JSON object. The arguments are
        // positional and follow the StackTransaction constructor order.
        val transaction: StackTransaction = StackTransaction(
            json.asJsonObject.get("transaction_id").asString,
            json.asJsonObject.get("stack_instance_id").asString,
            json.asJsonObject.get("account_id").asString,
            json.asJsonObject.get("state").asString,
            json.asJsonObject.get("reason").asString,
            json.asJsonObject.get("value").asLong,
            json.asJsonObject.get("consumed").asLong,
            context.deserialize<ArrayList<Consumption?>>(json.asJsonObject.get("consumptions"), consumptionsType),
            json.asJsonObject.get("meta").asJsonObject,
            ContextDeserializer.deserialize(context, json.asJsonObject.get("expires"), DateTime::class.java),
            json.asJsonObject.get("can_expire").asBoolean,
            context.deserialize<DateTime>(json.asJsonObject.get("created"), DateTime::class.java),
            context.deserialize<DateTime>(json.asJsonObject.get("updated"), DateTime::class.java)
        )

        return transaction
    }
}
