/*
 * Pairs a deep-link identifier with arbitrary data and makes the pair Parcelable and comparable.
 * Writing stores the identifier's raw string and then the data as Gson JSON text. Reading parses
 * that text back as a string-to-string map, or keeps the raw JSON string when that fails, so other
 * data types come back as text. parseData applies the same map-or-text rule to a JSON element.
 */
package com.evvorix.neodaysdk.components.deeplink.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.evvorix.neodaysdk.components.deeplink.model.converter.DeepLinkConverter
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
@JsonAdapter(DeepLinkConverter::class)
class DeepLink(
    var identifier: DeepLinkIdentifier,
    var data: Any
): Parcelable {
    companion object : Parceler<DeepLink> {
        /**
         * The deep link's data: a JSON object of plain values becomes a HashMap, anything else
         * stays its JSON text (as create() does with parcelled data).
         */
        fun parseData(element: JsonElement?): Any {
            val data = element?.toString() ?: "null"
            // Flat objects of primitive values parse, because Gson turns numbers and booleans into
            // strings. A nested object or an array throws and is caught, and the literal null
            // parses to null.
            val hashMap: HashMap<String, String>? = try {
                Gson().fromJson(data, object: TypeToken<HashMap<String, String>>() {}.type)
            } catch (e: Exception) {
                null
            }
            // An empty map also falls back to text, so {} stays the string "{}".
            return if (hashMap != null && hashMap.isNotEmpty()) hashMap else data
        }

        override fun create(parcel: Parcel): DeepLink {
            // The read order, identifier first and then data, must match the order of the writes
            // in write().
            val identifier = DeepLinkIdentifier.getOrCreate(parcel.readString().toString())
            val data = parcel.readString().toString()
            var hashMap: HashMap<String, String>? = null
            try {
                hashMap = Gson().fromJson(data, object: TypeToken<HashMap<String, String>>() {}.type)
                Timber.tag("DEEPLINK").d("Converted HashMap to $hashMap")
            } catch (e: Exception) {
                Timber.tag("DEEPLINK").e(e, "Failed to parse data as HashMap from $data")
            }

            // For example, data written as a list, such as [1,2], fails the map parse and comes
            // back as the string "[1,2]".
            val dataClass = if (data != "null" && hashMap != null && hashMap.isNotEmpty()) {
                Timber.tag("DEEPLINK").d("Retrieved data class HashMap as $hashMap, using for data.")
                hashMap
            } else {
                Timber.tag("DEEPLINK").d("No data class found for $data, passing as string.")
                data
            }

            return DeepLink(identifier, dataClass)
        }

        override fun DeepLink.write(dest: Parcel, flags: Int) {
            dest.writeString(identifier.rawValue)

            val gson = Gson()
            // Data is stored as JSON text rather than in a Parcelable form, so its runtime type is
            // lost and create() has to rebuild it.
            val json = gson.toJsonTree(data)
            dest.writeString(json.toString())
        }
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * Identifiers match by raw string and data by its own equals, so a HashMap never equals a
     * String even when both hold the same JSON.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DeepLink) {
            return identifier.rawValue == other.identifier.rawValue && data == other.data
        }

        return false
    }
}
