/*
 * Opens EmployeeBenefitDialogActivity through the main activity's result launcher at most once per
 * main activity instance, using the employeeBenefitDialogShown flag as a guard. Nothing happens
 * without a main activity.
 */
package app.dashboard.actions;

import android.content.Intent;

import hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenEmployeeBenefitDialogAction implements Function0 {
    public final DashboardFragment fragment;

    public OpenEmployeeBenefitDialogAction(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.fragment.getMainActivity();

        if (mainActivity != null) {
            if (!mainActivity.employeeBenefitDialogShown) {
                // The flag is set before launching, so another call on the same activity skips the
                // launch even if the dialog has not appeared yet.
                mainActivity.employeeBenefitDialogShown = true;
                Intent intent = new Intent(mainActivity, EmployeeBenefitDialogActivity.class);
                mainActivity.employeeBenefitLauncher.launch(intent);
            }
        }

        return Unit.INSTANCE;
    }

}
