/*
 * Interns deep-link identifiers by raw string. Every constructed instance registers itself in a
 * shared cache through init. getOrCreate returns the cached instance for a known value, or
 * constructs a new one that init then caches. The cache is a plain HashMap with no locking or
 * eviction.
 */
package com.evvorix.neodaysdk.components.deeplink.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.deeplink.model.converter.DeepLinkIdentifierConverter

@JsonAdapter(DeepLinkIdentifierConverter::class)
class DeepLinkIdentifier internal constructor(val rawValue: String) {
    companion object {
        internal val identifierCache: HashMap<String, DeepLinkIdentifier> = hashMapOf()

        internal fun getOrCreate(value: String): DeepLinkIdentifier {
            return if (identifierCache[value] == null) {
                DeepLinkIdentifier(value)
            } else {
                identifierCache[value]!!
            }
        }
    }

    init {
        identifierCache[rawValue] = this
    }
}
