/*
 * Shows the stored loyalty member's personalized coupons in a PersonalOffersDialogFragment, or an
 * error alert when there are none. The coupons come from the loyalty member held in the persistent
 * data source, after personalized filtering.
 */
package app.dashboard.actions;

import androidx.appcompat.app.AlertDialog;

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;
import hu.jalbenex.core.domain.model.dashboard.CouponData;
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPersonalOffersAction implements Function0 {
    public final DashboardFragment fragment;

    public ShowPersonalOffersAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.fragment;
        LoyaltyMemberResponse loyaltyMemberResponse = dashboardFragment.getPersistentDataSource().getLoyaltyMember();
        // When no loyalty member is stored, coupons becomes null, which takes the error branch.
        CouponData coupons = loyaltyMemberResponse != null ? loyaltyMemberResponse.filterPersonalizedCoupons() : null;

        // A null result and a result whose latest coupons list is empty both show the alert. The
        // dialog opens only when there is at least one latest coupon.
        if (coupons == null || coupons.getLatestCoupons().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboardFragment.requireContext());

            builder.setTitle("Error");
            builder.setMessage("No personalized coupons found for the user");
            builder.setPositiveButton("ok", null);
            builder.show();
        } else {
            PersonalOffersDialogFragment.Companion.show(dashboardFragment, coupons);
        }

        return Unit.INSTANCE;
    }

}
