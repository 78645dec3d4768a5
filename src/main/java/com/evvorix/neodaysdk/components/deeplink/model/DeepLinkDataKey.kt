/*
 * An empty singleton object that declares no members or state.
 */
package com.evvorix.neodaysdk.components.deeplink.model

object DeepLinkDataKey
