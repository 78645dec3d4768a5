/*
 * Turns one stack block JSON object into a StackBlock. Scalar members are read directly, while the
 * lists, the images and the deeplink are delegated to the Gson context,
 * StackBlockImage.fromJsonArray and ContextDeserializer. Input methods are deserialized before the
 * constructor call so that each one can be stamped with the block's block_id first. A null element
 * or null context gives null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import jsonutils.ContextDeserializer
import jsonutils.JsonFieldReader
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.stack.model.StackBlock
import com.evvorix.neodaysdk.components.stack.model.StackBlockImage
import com.evvorix.neodaysdk.components.stack.model.StackInputMethodModel
import com.evvorix.neodaysdk.components.stack.model.StackTransactionSummary
import com.evvorix.neodaysdk.components.stack.model.StackTransactionSummaryAll
import java.lang.reflect.Type

class StackBlockConverter : JsonDeserializer<StackBlock?> {

    public override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StackBlock? {

        if (json == null || context == null) return null

        val stackBlockObject = json.asJsonObject

        // TypeToken subclasses keep the generic element types that erasure would drop, so the
        // context deserializes each list element as StackTransactionSummary,
        // StackTransactionSummaryAll or StackInputMethodModel.
        val summariesType: Type? = object : TypeToken<ArrayList<StackTransactionSummary?>?>() {
        }.getType()
        val summariesAllType: Type? = object : TypeToken<ArrayList<StackTransactionSummaryAll?>?>() {
        }.getType()
        val inputMethodsType: Type? = object : TypeToken<ArrayList<StackInputMethodModel?>?>() {
        }.getType()

        val stackBlockId = stackBlockObject.get("block_id").asString

        // input_methods must be present in the JSON, because the list the context returns is
        // copied with toMutableList before any other use.
        val inputMethods: MutableList<StackInputMethodModel?> =
            context.deserialize<ArrayList<StackInputMethodModel?>>(
                stackBlockObject.get("input_methods"), inputMethodsType
            ).toMutableList()

        // Writes this block's id into each non-null input method; null entries in the list are
        // left as they are.
        for (inputMethod in inputMethods) {
            inputMethod?.blockId = stackBlockId
        }

        // name, value and can_be_full are required scalars, and images must be a JSON array.
        // instruction, label and buttonText go through JsonFieldReader.optString, and the two
        // summary lists are whatever the context returns for their keys.
        return StackBlock(
            stackBlockId,
            stackBlockObject.get("name").asString,
            JsonFieldReader.optString("instruction", stackBlockObject),
            JsonFieldReader.optString("label", stackBlockObject),
            stackBlockObject.get("value").asInt,
            StackBlockImage.fromJsonArray(
                stackBlockObject["images"].asJsonArray,
                context
            ),
            context.deserialize<ArrayList<StackTransactionSummary?>>(
                stackBlockObject.get("transaction_summary"), summariesType
            ),
            context.deserialize<ArrayList<StackTransactionSummaryAll?>>(
                stackBlockObject.get("transaction_summary_all"), summariesAllType
            ),
            inputMethods.toCollection(ArrayList()),
            stackBlockObject.get("can_be_full").asBoolean,
            ContextDeserializer.deserialize(
                context,
                stackBlockObject["deeplink"],
                DeepLink::class.java
            ),
            buttonText = JsonFieldReader.optString("buttonText", stackBlockObject)
        )
    }
}
