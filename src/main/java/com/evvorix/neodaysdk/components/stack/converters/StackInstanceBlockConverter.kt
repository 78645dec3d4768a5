/*
 * Turns one JSON object into a StackInstanceBlock. Scalar fields are read straight from the
 * object. The nested lists, images and deeplink are handed to the Gson context or to helper
 * readers. After the input methods are parsed, each one is stamped with this block's id before the
 * block is built, so every method carries a link back to its owner. Only "blocks_total" and
 * "label" are given explicit handling for absence. A required key that is missing makes its
 * accessor run on null and throws, so the whole block fails.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import jsonutils.JsonFieldReader
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stack.model.StackBlockImage
import com.evvorix.neodaysdk.components.stack.model.StackInputMethodModel
import com.evvorix.neodaysdk.components.stack.model.StackInstanceBlock
import com.evvorix.neodaysdk.components.stack.model.StackTransaction
import com.evvorix.neodaysdk.components.stack.model.StackTransactionSummary
import com.evvorix.neodaysdk.components.stack.model.StackTransactionSummaryAll
import java.lang.reflect.Type

class StackInstanceBlockConverter : JsonDeserializer<StackInstanceBlock> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackInstanceBlock? {
        // Without an element or a context there is nothing to read, so Gson receives null instead
        // of a partly built block.
        if (json == null || context == null) return null

        val rootObj: JsonObject = json.asJsonObject
        // Each anonymous TypeToken subclass captures the full generic list type, so the context
        // builds elements of the named model class rather than generic maps.
        val transactionsType: Type =
            object : TypeToken<ArrayList<StackTransaction?>?>() {
            }.type
        val transactionSummaryType: Type =
            object : TypeToken<ArrayList<StackTransactionSummary?>?>() {
            }.type
        val transactionSummaryAllType: Type =
            object : TypeToken<ArrayList<StackTransactionSummaryAll?>?>() {
            }.type
        val inputMethodsType: Type =
            object : TypeToken<ArrayList<StackInputMethodModel?>?>() {
            }.type

        val blockId: String = rootObj.get("block_id").asString
        // The context's result is copied into a new mutable list, which the loop below then walks.
        val inputMethods: MutableList<StackInputMethodModel?> = ArrayList(context.deserialize<ArrayList<StackInputMethodModel?>>(rootObj.get("input_methods"), inputMethodsType))
        // The safe call skips null entries. Every non-null method gets the same blockId, so code
        // holding only a method can find its block.
        for (method in inputMethods) {
            method?.blockId = blockId
        }
        val name: String = rootObj.get("name").asString
        val value: Int = rootObj.get("value").asInt
        val imageURLs = StackBlockImage.parseImages(rootObj.get("images").asJsonArray, context)
        val transactions: ArrayList<StackTransaction> = context.deserialize(rootObj.get("transactions"), transactionsType)
        val summary: ArrayList<StackTransactionSummary> = context.deserialize(rootObj.get("transaction_summary"), transactionSummaryType)
        val summaryAll: ArrayList<StackTransactionSummaryAll> = context.deserialize(rootObj.get("transaction_summary_all"), transactionSummaryAllType)
        val canBeFull: Boolean = rootObj.get("can_be_full").asBoolean
        val instruction: String? = JsonFieldReader.readString("instruction", rootObj)

        // Both an absent key and an explicit JSON null give null; for example {"blocks_total": 4}
        // gives 4 and {"blocks_total": null} gives null.
        val total = if (rootObj.has("blocks_total") && rootObj.get("blocks_total") !is JsonNull) {
            rootObj.get("blocks_total").asInt
        } else {
            null
        }

        // The safe call only covers a missing key: with no "label" key, label is null.
        val label = rootObj.get("label")?.asString

        val isFull: Boolean = rootObj.get("is_full").asBoolean
        val fullPercentage = rootObj.get("is_full_percentage").asFloat

        // This shallow copy holds the same method objects, so the blockId set above is still
        // present in the list passed on.
        val inputMethods1 = ArrayList<StackInputMethodModel?>(inputMethods)

        val deeplink = ContextDeserializer.deserialize(context, rootObj.get("deeplink"), DeepLink::class.java)
        val buttonText = JsonFieldReader.readString("buttonText", rootObj)

        // The arguments are positional, so their order must follow the StackInstanceBlock
        // constructor's parameter order exactly.
        return StackInstanceBlock(
            blockId,
            name,
            value,
            imageURLs,
            transactions,
            summary,
            summaryAll,
            canBeFull,
            instruction,
            total,
            label,
            isFull,
            fullPercentage,
            inputMethods1,
            deeplink,
            buttonText
        )
    }
}
