package hu.jalbenex.core.controller.employee

import android.os.Bundle
import app.benefit.dialog.EmployeeBenefitDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the employee-benefit popup (EmployeeBenefitDialogFragment); closing the popup closes it. Its result
 * (GO_TO_EMPLOYEE_BENEFITS) goes to the main screen's employeeBenefitLauncher.
 */
@AndroidEntryPoint
class EmployeeBenefitDialogActivity : Hilt_EmployeeBenefitDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            EmployeeBenefitDialogFragment().show(supportFragmentManager, EmployeeBenefitDialogFragment::class.java.name)
        }
    }
}
