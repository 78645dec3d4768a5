/*
 * Gson deserializer that reads the channels array and hands each element back to the context as a
 * PubSubChannel. The context's own adapter for that type does the parsing. The resulting list is
 * wrapped in a ChannelResponse.
 */
package com.evvorix.neodaysdk.components.pubsub.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.pubsub.network.models.PubSubChannel
import com.evvorix.neodaysdk.components.pubsub.network.responses.ChannelResponse
import java.lang.reflect.Type

class ChannelResponseConverter : JsonDeserializer<ChannelResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChannelResponse? {
        return if (context != null && json != null) {

            val jsonObject = json.asJsonObject
            // A missing or non-array channels key throws here, outside the try, so it fails the
            // whole call.
            val jsonArray = jsonObject.get("channels").asJsonArray

            var channels: ArrayList<PubSubChannel>? = null

            // A single malformed entry leaves the list null instead of failing the whole response
            try {
                // Elements are buffered here and copied to channels only after the loop, so a
                // partial list is never kept.
                val parsed = ArrayList<PubSubChannel>()

                for (index in 0 until jsonArray.size()) {
                    val guide: PubSubChannel = context.deserialize(
                        jsonArray[index],
                        PubSubChannel::class.java
                    )
                    parsed.add(guide)
                }
                channels = parsed
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Built even after a failure, so channels may be null; an empty array yields an empty
            // list.
            ChannelResponse(channels)

        } else {
            null
        }

    }

}
