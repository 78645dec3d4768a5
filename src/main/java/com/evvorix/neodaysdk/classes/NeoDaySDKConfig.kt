/*
 * Bundles SDK settings in one value; locale, gateway and campaign configs are nullable yet have no
 * default, so callers must pass them.
 */
package com.evvorix.neodaysdk.classes

import com.evvorix.neodaysdk.features.campaigns.CampaignConfig

data class NeoDaySDKConfig(
    val preferredLocale: NeoDayLocale?,
    val preferredDateFormat: String,
    val fileProviderAuthority: String,
    val webViewTimeoutDuration: Long = 10000L, // timeout for the WebView
    val gatewayConfig: GatewayConfig?,
    val campaignConfig: CampaignConfig?,
    val couponConfig: Any? = null,
    val loyaltyCardConfig: Any? = null,
) {
    companion object
}
