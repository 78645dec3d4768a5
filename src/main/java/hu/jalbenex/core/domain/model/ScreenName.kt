package hu.jalbenex.core.domain.model

/**
 * Names under which screens are reported to analytics. Entries come in with the screens that
 * report them.
 */
enum class ScreenName(val screenName: String) {
    // Sign-in
    ENABLE_LOCATION_SERVICES("enable_location_services"),
    // Billing address form
    PAP_CREATE_OR_EDIT_BILLING_ADDRESS("pap_create_or_edit_billing_address"),
    // Profile promotions
    PARTNER_OFFERS("partner_offers"),
    // NeoDay
    NEO_DAY("neoday"),
    NEO_DAY_SETTINGS("neoday_settings"),
    // Driving badges
    BRILABEX_CONSENT("brilabex_consent"),
    BRILABEX_DECONSENT("brilabex_deconsent"),
    BRILABEX_LOCATION_SERVICES("brilabex_location_services"),
    BRILABEX_BATTERY_OPTIMIZATION("brilabex_battery_optimization"),
    BRILABEX_DRIVING_ISSUES("brilabex_driving_issues"),
    // Employee benefit popup
    EMPLOYEE_BENEFIT_POPUP("employee_benefit_popup"),
    // Tier celebrations (dd)
    DASHBOARD("dashboard"),
    MILESTONE_REACHED_POPUP("milestone_reached_popup"),
    TIER_CHANGE_POPUP("tier_change_popup"),
    // Tier education (dd)
    EDUCATIONAL_OVERLAY("educational_overlay"),
}
