package com.evvorix.neodaysdk.features.deeplink

import com.evvorix.neodaysdk.components.deeplink.model.DeepLinkIdentifier

/**
 * Deep link that signals a navigation to the campaign gamification view.
 */
val DeepLinkIdentifier.Companion.deepLinkIdentifierForCampaignGamification: DeepLinkIdentifier
    get() = DeepLinkIdentifier.getOrCreate("campaign-gamification-view")

/**
 * Deep link that signals a navigation to the user login view.
 */
val DeepLinkIdentifier.Companion.deepLinkIdentifierForUserLogin: DeepLinkIdentifier
    get() = DeepLinkIdentifier.getOrCreate("user-login-view")
