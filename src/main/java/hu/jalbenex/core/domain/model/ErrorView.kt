/*
 * Maps each empty or error state to three Android resource IDs from the generated R class: a title
 * string, a subtitle string and an icon drawable. The enum also implements the interface imported
 * under the alias y_2.
 */
package hu.jalbenex.core.domain.model

import cz.ixnorel.move.R
import hu.jalbenex.core.util.Listable as y_2

/**
 * The fields are plain Int because they hold resource IDs, so the compiler does not check whether
 * an ID is a string or a drawable.
 */
enum class ErrorView(
    val title: Int,
    val subTitle: Int,
    val icon: Int,
) : y_2 {
    /**
     * COMMON and REWARDS_BACKEND share the same title and subtitle resources and differ only in
     * icon, so editing either string changes both states.
     */
    COMMON(
        title = R.string.rewards_backend_error_empty_state_title,
        subTitle = R.string.rewards_backend_error_empty_state_description,
        icon = R.drawable.ic_empty_states,
    ),
    NO_TRANSACTIONS(
        title = R.string.pap_transaction_history_empty_title,
        subTitle = R.string.pap_transaction_history_empty_description,
        icon = R.drawable.ic_empty_states,
    ),
    REWARDS_BACKEND(
        title = R.string.rewards_backend_error_empty_state_title,
        subTitle = R.string.rewards_backend_error_empty_state_description,
        icon = R.drawable.ic_coupon_empty,
    ),
    NO_COUPONS(
        title = R.string.rewards_coupon_empty_title,
        subTitle = R.string.rewards_coupon_empty_description,
        icon = R.drawable.ic_coupon_empty,
    ),
    // Profile promotions
    PARTNER_OFFERS_BACKEND(
        title = R.string.rewards_backend_error_empty_state_title,
        subTitle = R.string.partner_offers_backend_error_description,
        icon = R.drawable.ic_coupon_empty,
    ),
    NO_EMPLOYEE_BENEFITS(
        title = R.string.rewards_employee_benefit_empty_title,
        subTitle = R.string.rewards_employee_benefit_empty_description,
        icon = R.drawable.ic_coupon_empty,
    ),
}
