/*
 * Builds a StackSummary from an "instances" array and a "stack" object. Each instance goes through
 * the context. Any instance failure replaces the whole list with an empty one. The template is
 * parsed outside that guard, so its errors still propagate to the caller.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.stack.model.StackInstance
import com.evvorix.neodaysdk.components.stack.model.StackSummary
import com.evvorix.neodaysdk.components.stack.model.StackTemplate
import java.lang.reflect.Type

class StackSummaryConverter : JsonDeserializer<StackSummary> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StackSummary? {
        if (json == null || context == null) return null

        // A missing "instances" key throws here, before the guarded loop.
        val instancesJsonArray: JsonArray = json.asJsonObject.get("instances").asJsonArray
        val stackJsonObj: JsonElement? = json.asJsonObject.get("stack")

        var instances: List<StackInstance>
        try {
            val items = ArrayList<StackInstance>()
            // instances points at the same list the loop fills, so the success path needs no
            // further assignment.
            instances = items
            for (i in 0 until instancesJsonArray.size()) {
                val item: StackInstance = context.deserialize<StackInstance>(instancesJsonArray.get(i), StackInstance::class.java)
                items.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This is an immutable empty list, unlike the mutable list used on success.
            instances = emptyList()
        }

        // It is not wrapped in the try, so a bad or missing "stack" fails the whole summary.
        val template: StackTemplate = context.deserialize(stackJsonObj, StackTemplate::class.java)

        return StackSummary(instances, template)
    }
}
