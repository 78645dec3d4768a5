/*
 * A click listener whose behaviour is chosen by kind. Kind 0 treats the target as the dashboard
 * fragment, logs an inbox_tap analytics event and navigates its nav controller to a fixed
 * destination id. Any other kind treats the target as a LoyaltyCardActivity and starts
 * AboutScanningActivity from it.
 */
package app.dashboard.actions;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import routing.DestinationNavigator;

import hu.jalbenex.core.controller.loyaltycard.AboutScanningActivity;
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a target that does not match the branch's cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DashboardClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view){
        switch (this.kind){
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment)this.target;

                // The event is logged with no parameters, before navigation starts.
                dashboardFragment.getAnalytics().logEvent("inbox_tap", null);
                DestinationNavigator.navigate(2131361922, NavHostFragment.findNavController(dashboardFragment), null);
                break;
            default:
                LoyaltyCardActivity loyaltyCardActivity = (LoyaltyCardActivity)this.target;
                loyaltyCardActivity.startActivity(new Intent(loyaltyCardActivity, AboutScanningActivity.class));
                break;
        }
    }
}
