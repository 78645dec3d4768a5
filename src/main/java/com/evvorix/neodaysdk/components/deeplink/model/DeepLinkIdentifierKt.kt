/*
 * Adds the externalLink identifier to DeepLinkIdentifier's companion, resolved through the shared
 * cache on each access.
 */
@file:JvmName("DeepLinkIdentifierKt")

package com.evvorix.neodaysdk.components.deeplink.model

import androidx.annotation.Keep

@get:Keep
val DeepLinkIdentifier.Companion.externalLink: DeepLinkIdentifier get() {
    return getOrCreate("deeplink-external-view")
}
