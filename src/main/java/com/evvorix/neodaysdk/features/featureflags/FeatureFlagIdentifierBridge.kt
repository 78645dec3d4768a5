package com.evvorix.neodaysdk.features.featureflags

import com.evvorix.neodaysdk.components.featureflags.FeatureFlagIdentifier

/**
 * Flag that lets the site style's navigation button shapes and colours apply.
 */
val FeatureFlagIdentifier.Companion.SITESTYLE_NAVIGATIONBUTTON: FeatureFlagIdentifier
    get() = FeatureFlagIdentifier("sitestyle-navigation-button")
