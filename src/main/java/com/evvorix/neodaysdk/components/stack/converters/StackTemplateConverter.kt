/*
 * Builds a StackTemplate from JSON. It mixes direct accessors for required fields with
 * ContextDeserializer calls for the rest. Two fields get defaults so they are never null:
 * "type_config" falls back to an empty JsonObject, and "is_milestone_item" falls back to false.
 * Blocks are parsed one by one through the context inside a guard that yields an empty list on any
 * failure. Every other required key that is missing throws and aborts the template.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.CampaignSchedule
import com.evvorix.neodaysdk.components.stack.model.StackBlock
import com.evvorix.neodaysdk.components.stack.model.StackTemplate
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualization
import java.lang.reflect.Type

class StackTemplateConverter : JsonDeserializer<StackTemplate> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackTemplate? {
        if (json == null || context == null) return null

        // Read only when the key exists; otherwise it stays null and becomes false at
        // construction.
        val isMilestoneItem =
            if (json.asJsonObject.has("is_milestone_item")) ContextDeserializer.deserialize(
                context,
                json.asJsonObject.get("is_milestone_item"),
                Boolean::class.java
            ) else null

        // For example, an absent key, a JSON null, an array or a string all give an empty object,
        // so config is always a JsonObject.
        val config = if (json.asJsonObject.has("type_config")) {
            val `object` = json.asJsonObject.get("type_config")

            if (`object` !is JsonObject) {
                JsonObject()
            } else {
                // At this point the element is already a JsonObject, so the cast call returns that
                // same object.
                `object`.asJsonObject
            }
        } else {
            JsonObject()
        }
        // stack_id, title, description, type, type_meta and active are required, and any of them
        // missing throws before the blocks are read.
        val id: String = json.asJsonObject.get("stack_id").asString
        val title: String = json.asJsonObject.get("title").asString
        val instruction =
            ContextDeserializer.deserialize(context, json.asJsonObject.get("instruction"), String::class.java)
        val description: String = json.asJsonObject.get("description").asString
        val terms = ContextDeserializer.deserialize(context, json.asJsonObject.get("terms"), String::class.java)
        val thumbnail = ContextDeserializer.deserialize(context, json.asJsonObject.get("thumbnail"), String::class.java)
        val type: String = json.asJsonObject.get("type").asString
        val metaObj: JsonObject = json.asJsonObject.get("type_meta").asJsonObject
        val isActive: Boolean =
            json.asJsonObject.get("active").asBoolean
        val blocksArr: JsonArray? = json.asJsonObject.get("blocks").asJsonArray

        // Reassigned in the catch, so a single bad block leaves the template with zero blocks
        // rather than a partial list.
        var blocks: MutableList<StackBlock>
        try {
            blocks = ArrayList<StackBlock>()
            // A missing "blocks" key already throws at the asJsonArray call above, outside this
            // try.
            for (i in 0 until blocksArr!!.size()) {
                val block: StackBlock = context.deserialize(blocksArr.get(i), StackBlock::class.java)
                blocks.add(block)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            blocks = ArrayList<StackBlock>()
        }

        val imageUrls: ArrayList<String?> = context.deserialize(json.asJsonObject.get("images"), ArrayList::class.java)
        val ctaValue = ContextDeserializer.deserialize(context, json.asJsonObject.get("cta_value"), String::class.java)
        val ctaUrl = ContextDeserializer.deserialize(context, json.asJsonObject.get("cta_url"), String::class.java)
        // The three mobile CTA strings and cta_type are required and read directly, while the
        // other CTA fields go through ContextDeserializer.
        val ctaMobileValue: String = json.asJsonObject.get("cta_mobile_value").asString
        val ctaMobileIl: String = json.asJsonObject.get("cta_mobile_il").asString
        val ctaMobileIlt: String = json.asJsonObject.get("cta_mobile_ilt").asString
        val ctaType = json.asJsonObject.get("cta_type").asInt
        val schedule =
            ContextDeserializer.deserialize(context, json.asJsonObject.get("schedule"), CampaignSchedule::class.java)
        val status: String = json.asJsonObject.get("status").asString
        // The JSON key is spelled "visualisation", while the variable is spelled "visualization".
        val visualization =
            ContextDeserializer.deserialize(
                context,
                json.asJsonObject.get("visualisation"),
                CampaignVisualization::class.java
            )
        val userFlowId = ContextDeserializer.deserialize(context, json.asJsonObject.get("user_flow_id"), String::class.java)

        // The arguments are positional, so their order must match StackTemplate's constructor; the
        // final argument turns a missing milestone flag into false.
        val template: StackTemplate? = StackTemplate(
            id,
            title,
            instruction,
            description,
            terms,
            thumbnail,
            type,
            metaObj,
            config,
            isActive,
            blocks,
            imageUrls,
            ctaValue,
            ctaUrl,
            ctaMobileValue,
            ctaMobileIl,
            ctaMobileIlt,
            ctaType,
            schedule,
            status,
            visualization,
            userFlowId,
            isMilestoneItem ?: false
        )

        return template
    }
}
