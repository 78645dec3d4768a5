/*
 * Builds a StackInstance from JSON. Identifiers and flags are read directly, string and int lists
 * go through TypeTokens, and dates go through the context's DateTime handling. Each element of
 * "blocks" is passed to the context as a StackInstanceBlock, so whatever deserializer the context
 * has for that type does the per-block work. Block parsing is all-or-nothing and is isolated in
 * its own try. A failure in any other field is not caught and propagates out of deserialize.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.stack.model.StackInstance
import com.evvorix.neodaysdk.components.stack.model.StackInstanceBlock
import org.joda.time.DateTime
import java.lang.reflect.Type

class StackInstanceConverter : JsonDeserializer<StackInstance> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackInstance? {
        if (json == null || context == null) return null

        val rootObj: JsonObject = json.asJsonObject
        // The definitions and images tokens describe the same list-of-strings type; they are kept
        // as separate values per field.
        val blockValuesType: Type =
            object : TypeToken<ArrayList<Int?>?>() {
            }.type
        val blockDefinitionsType: Type =
            object : TypeToken<ArrayList<String?>?>() {
            }.type
        val blockImagesType: Type =
            object : TypeToken<ArrayList<String?>?>() {
            }.type

        // These four identifiers are required, and a missing key throws here before any block is
        // parsed.
        val id: String = rootObj.get("stack_instance_id").asString
        val accountId: String = rootObj.get("account_id").asString
        val stackId: String = rootObj.get("stack_id").asString
        val builderId: String = rootObj.get("builder").asString
        val blockDefinitions: ArrayList<String> = context.deserialize<ArrayList<String>>(
            rootObj.get("block_definitions").asJsonArray,
            blockDefinitionsType
        )

        // Any block that fails to parse leaves the list empty
        val blocksJArr: JsonArray = rootObj.get("blocks").asJsonArray
        // Declared var so the catch branch can swap in a fresh list.
        var blocks: ArrayList<StackInstanceBlock> = ArrayList<StackInstanceBlock>()
        try {
            for (i in 0 until blocksJArr.size()) {
                // The class literal routes each element through the context's registered handling
                // for StackInstanceBlock.
                val block: StackInstanceBlock = context.deserialize(
                    blocksJArr.get(i),
                    StackInstanceBlock::class.java
                )

                blocks.add(block)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // For example, with three blocks where the third throws, the two already added are
            // discarded too.
            blocks = ArrayList<StackInstanceBlock>()
        }

        // Unlike blocks, these lists have no try, so malformed values here abort the whole
        // instance.
        val blockValues: ArrayList<Int> = context.deserialize<ArrayList<Int>>(
            rootObj.get("block_values").asJsonArray,
            blockValuesType
        )
        val isActive: Boolean = rootObj.get("active").asBoolean
        val isFull: Boolean = rootObj.get("is_full").asBoolean
        val isDeletable: Boolean = rootObj.get("is_deletable").asBoolean
        val hasExpired: Boolean = rootObj.get("has_expired").asBoolean
        // expires is typed nullable, while created is declared non-null.
        val expires: DateTime? = context.deserialize(rootObj.get("expires"), DateTime::class.java)
        val created: DateTime = context.deserialize(
            rootObj.get("created"),
            DateTime::class.java
        )
        val blockImageURLs: ArrayList<String> = context.deserialize<ArrayList<String>>(
            rootObj.get("block_images").asJsonArray,
            blockImagesType
        )

        // state is optional
        val status = rootObj.get("state")?.asString

        // The arguments are positional and must match StackInstance's constructor order.
        return StackInstance(
            id,
            accountId,
            stackId,
            builderId,
            blockDefinitions,
            blocks,
            blockValues,
            isActive,
            isFull,
            isDeletable,
            hasExpired,
            expires,
            created,
            blockImageURLs,
            status
        )
    }
}
