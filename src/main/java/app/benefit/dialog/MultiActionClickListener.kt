package app.benefit.dialog

import android.app.Activity
import android.content.Intent
import android.view.View

/** The employee-benefit popup's button (kind 0): the main screen is to open the employee benefits, then the popup closes. */
internal class MultiActionClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as EmployeeBenefitDialogFragment
                fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("GO_TO_EMPLOYEE_BENEFITS", true))
                fragment.dialog?.dismiss()
            }
        }
    }
}
