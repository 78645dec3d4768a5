/*
 * Groups gateway settings; only gateway and clientId have no default value.
 */
package com.evvorix.neodaysdk.classes

import android.net.Uri

data class GatewayConfig(
    val gateway: Uri,
    val clientWebURL: String? = null,
    val clientId: String,
    val xSiteToken: String? = null,
    val siteStyleId: String? = null,
)
