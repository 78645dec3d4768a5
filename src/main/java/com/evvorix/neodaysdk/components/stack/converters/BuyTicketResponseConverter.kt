/*
 * Builds a BuyTicketResponse from a purchase reply, passing consumption, the stack instance and
 * each action report to Gson's context; a null element or context yields null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import actionreport.ActionReport
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.Consumption
import com.evvorix.neodaysdk.components.stack.model.StackInstance
import com.evvorix.neodaysdk.components.stack.purchasing.response.BuyTicketResponse
import java.lang.reflect.Type

class BuyTicketResponseConverter : JsonDeserializer<BuyTicketResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BuyTicketResponse? {
        if (json == null || context == null) return null
        json as JsonObject

        // consumption and stack_instance must both be JSON objects, and asJsonObject throws
        // otherwise, including when the key is absent.
        val consumption = context.deserialize<Consumption>(
            json["consumption"].asJsonObject,
            Consumption::class.java
        )
        val stackInstance: StackInstance = context.deserialize<StackInstance>(
            json["stack_instance"].asJsonObject,
            StackInstance::class.java
        )

        // This read sits outside the try, so a missing or non-array action_reports still throws.
        val array = json["action_reports"].asJsonArray
        val actionReports = try {
            val intermediate = mutableListOf<ActionReport>()
            for (i in 0 until array.size()) {
                val element = array[i]
                // Null slots, and reports that the context returns as null, are skipped.
                if (element != null) {
                    val actionReport = context.deserialize<ActionReport>(element, ActionReport::class.java)
                    if (actionReport != null) intermediate.add(actionReport)
                }
            }
            intermediate
        } catch (ex: Exception) {
            // Any exception drops every report gathered so far, so three parsed reports followed
            // by a failure on the fourth give an empty list.
            ex.printStackTrace()
            listOf()
        }

        return BuyTicketResponse(
            consumption = consumption,
            instance = stackInstance,
            actionReports = ArrayList(actionReports)
        )
    }
}
