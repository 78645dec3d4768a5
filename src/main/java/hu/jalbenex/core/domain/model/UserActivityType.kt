/*
 * Describes how each kind of user activity entry is presented: every constant gives an icon
 * drawable and a title string resource, plus an optional subtitle and three display flags. With
 * the defaults, a constant that sets only an icon and a title has no subtitle, is not an error,
 * shows an activity value and hides the paid amount. Each constant overrides only the flags where
 * it departs from these defaults, so its argument list shows exactly how it differs.
 */
package hu.jalbenex.core.domain.model

import cz.ixnorel.move.R

/**
 * activitySubtitle is nullable and defaults to null, so readers must handle a missing subtitle:
 * MANUAL_CREDIT, MANUAL_DEBIT and all three MOBILE_PURCHASE constants set none.
 */
enum class UserActivityType(
    val activityIcon: Int,
    val activityTitle: Int,
    val activitySubtitle: Int? = null,
    val isError: Boolean = false,
    val hasActivityValue: Boolean = true,
    val showPaidAmount: Boolean = false,
) {
    /**
     * MANUAL_CREDIT and MANUAL_DEBIT rely on every default, so they have a value and no subtitle,
     * and they differ only in their plus or minus icon and title.
     */
    MANUAL_CREDIT(
        activityIcon = R.drawable.ic_bonus_potentional_plus,
        activityTitle = R.string.activity_title_credit,
    ),

    MANUAL_DEBIT(
        activityIcon = R.drawable.ic_bonus_potentional_minus,
        activityTitle = R.string.activity_title_debit,
    ),

    /**
     * PURCHASE is one of exactly three constants with showPaidAmount true, together with
     * MOBILE_PURCHASE_COMPLETE and MOBILE_PURCHASE_PENDING.
     */
    PURCHASE(
        activityIcon = R.drawable.ic_visiting,
        activityTitle = R.string.activity_title_spending,
        activitySubtitle = R.string.activity_subtitle_purchase,
        showPaidAmount = true,
    ),

    JOIN_REWARDS_PROGRAM(
        activityIcon = R.drawable.ic_registered,
        activityTitle = R.string.activity_title_register,
        activitySubtitle = R.string.activity_subtitle_join,
    ),

    CUSTOMER_BIRTHDAY(
        activityIcon = R.drawable.ic_birthday2,
        activityTitle = R.string.activity_title_birthday,
        activitySubtitle = R.string.activity_subtitle_birthday,
    ),

    /**
     * The three tier constants set hasActivityValue false but keep a subtitle, so a tier change is
     * shown as text with no value.
     */
    TIER_UPGRADE_CREDIT(
        activityIcon = R.drawable.ic_tier_upgrade,
        activityTitle = R.string.activity_title_tier_upgrade,
        activitySubtitle = R.string.activity_subtitle_tier_upgrade,
        hasActivityValue = false,
    ),

    TIER_DOWNGRADE_DEBIT(
        activityIcon = R.drawable.ic_tier_downgrade,
        activityTitle = R.string.activity_title_tier_downgrade,
        activitySubtitle = R.string.activity_subtitle_tier_downgrade,
        hasActivityValue = false,
    ),

    TIER_RENEWAL(
        activityIcon = R.drawable.ic_tier_renewal_40,
        activityTitle = R.string.activity_title_tier_restart,
        activitySubtitle = R.string.activity_subtitle_tier_restart,
        hasActivityValue = false,
    ),

    ALMOST_SILVER(
        activityIcon = R.drawable.ic_almost_silver,
        activityTitle = R.string.activity_title_almost_silver,
        activitySubtitle = R.string.activity_subtitle_almost_silver,
    ),

    ALMOST_GOLD(
        activityIcon = R.drawable.ic_almost_gold,
        activityTitle = R.string.activity_title_almost_gold,
        activitySubtitle = R.string.activity_subtitle_almost_gold,
    ),

    ALMOST_VIP(
        activityIcon = R.drawable.ic_almost_vip,
        activityTitle = R.string.activity_title_almost_vip,
        activitySubtitle = R.string.activity_subtitle_almost_vip,
    ),

    SURVEY_REWARDS(
        activityIcon = R.drawable.ic_survey_rewards,
        activityTitle = R.string.activity_title_tier_benefit_rewards_survey,
        activitySubtitle = R.string.activity_subtitle_tier_benefit_rewards_survey,
    ),

    SURVEY_APP(
        activityIcon = R.drawable.ic_survey_app,
        activityTitle = R.string.activity_title_data_collection_survey,
        activitySubtitle = R.string.activity_subtitle_data_collection_survey,
    ),

    SURVEY_OFFERS(
        activityIcon = R.drawable.ic_survey_offers,
        activityTitle = R.string.activity_title_personalized_offers_survey,
        activitySubtitle = R.string.activity_subtitle_personalized_offers_survey,
    ),

    APP_DOWNLOAD(
        activityIcon = R.drawable.ic_app_download,
        activityTitle = R.string.activity_title_app_downloaded,
        activitySubtitle = R.string.activity_subtitle_app_downloaded,
    ),

    PROFILE_ENRICH(
        activityIcon = R.drawable.ic_profile_enrich,
        activityTitle = R.string.activity_title_profile_completed,
        activitySubtitle = R.string.activity_subtitle_profile_completed,
    ),

    REFERRAL(
        activityIcon = R.drawable.ic_friends_44,
        activityTitle = R.string.activity_title_referral_bonus,
        activitySubtitle = R.string.activity_subtitle_referral_bonus,
    ),

    SCRATCH_POINTS(
        activityIcon = R.drawable.ic_scratchcard_plus,
        activityTitle = R.string.activity_title_scratchcard,
        activitySubtitle = R.string.activity_subtitle_scratchcard,
    ),

    LIMO_PURCHASE(
        activityIcon = R.drawable.ic_mobility_44,
        activityTitle = R.string.activity_title_mobility_limo,
        activitySubtitle = R.string.activity_subtitle_mobility_limo,
    ),

    PLUGEE_PURCHASE(
        activityIcon = R.drawable.ic_mobility_44,
        activityTitle = R.string.activity_title_pay_survey,
        activitySubtitle = R.string.activity_subtitle_mobility_plugee,
    ),

    MOBILE_PURCHASE_COMPLETE(
        activityIcon = R.drawable.ic_mobile_purchase,
        activityTitle = R.string.pap_transaction_history_mobile_payment_title,
        showPaidAmount = true,
    ),

    /**
     * MOBILE_PURCHASE_PENDING is the only constant that is both an error and shows the paid
     * amount, while it still hides the activity value and has no subtitle.
     */
    MOBILE_PURCHASE_PENDING(
        activityIcon = R.drawable.ic_hourglass_decorated,
        activityTitle = R.string.pap_transaction_history_error_pending_title,
        isError = true,
        hasActivityValue = false,
        showPaidAmount = true,
    ),

    /**
     * MOBILE_PURCHASE_ERROR turns off every optional part: it has no subtitle, no activity value
     * and no paid amount, so only its icon and title remain. It is one of exactly two constants
     * with isError true, the other being MOBILE_PURCHASE_PENDING.
     */
    MOBILE_PURCHASE_ERROR(
        activityIcon = R.drawable.ic_alert_decorated,
        activityTitle = R.string.pap_transaction_history_error_general_title,
        isError = true,
        hasActivityValue = false,
    ),

    /**
     * LOYALTY_BADGE_EARNED keeps all flag defaults, so a badge entry shows a value, a subtitle and
     * no paid amount.
     */
    LOYALTY_BADGE_EARNED(
        activityIcon = R.drawable.ic_badge_activity,
        activityTitle = R.string.activity_title_badge_earned,
        activitySubtitle = R.string.activity_subtitle_badge_earned,
    ),
}
