/*
 * Shorthand for a callback taking no arguments and returning nothing.
 */
package hu.jalbenex.core.ui.profile.promotions.partneroffers

internal typealias PartnerOffersConsentHandler = () -> Unit
