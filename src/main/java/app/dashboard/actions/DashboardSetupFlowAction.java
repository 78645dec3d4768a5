/*
 * A no-argument callback with two branches chosen by kind. Kind 0 launches navigation from the
 * dashboard to the PapOnboarding direction with the DASHBOARD starting point and returns Unit. Any
 * other kind looks up a LottieAnimationView by a fixed id inside a RegistrationLoadingView and
 * returns it.
 */
package app.dashboard.actions;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.common.CoroutineUtils;
import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.ui.common.RegistrationLoadingView;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardFragmentDirections;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardSetupFlowAction implements Function0 {
    public final int kind;
    public final Object target;

    public DashboardSetupFlowAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DashboardFragment fragment = (DashboardFragment)this.target;

                // The nav controller is looked up from the fragment at call time and handed to
                // CoroutineUtils.launch together with the direction.
                CoroutineUtils.launch(NavHostFragment.findNavController(fragment), new DashboardFragmentDirections.ActionDashboardToPapOnboarding(SetupFlowStartingPoint.DASHBOARD), null);
                return Unit.INSTANCE;
            default:
                // If no view has that id, findViewById returns null, and null is what the callback
                // returns.
                return (LottieAnimationView)((RegistrationLoadingView)this.target).findViewById(2131363013);
        }
    }

}
