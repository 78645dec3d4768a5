/*
 * caseIndex picks the job: 0 shows a dialog on the dashboard fragment listing the current
 * customer's enabled features, returning Unit; any other value reads the split-character string
 * resource through a RegistrationLoadingView and returns it split on "||". The captured object
 * must be of the type its case casts to.
 */
package app.dashboard.actions

import androidx.appcompat.app.AlertDialog
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.ui.common.RegistrationLoadingView
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class FeatureDialogOrSplitLambda(private val captured: Any, private val caseIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = captured as DashboardFragment

                val ad = AlertDialog.Builder(fragment.requireContext())
                ad.setTitle("Enabled features:")
                val customer: Customer? = fragment.customerRepository.customer
                val features = customer?.enabledFeatures
                // With no customer or no feature list the dialog has no message; otherwise each
                // feature gets its own line.
                val message = if (features == null || customer == null) null
                else features.joinToString(separator = "\n")
                ad.setMessage(message)
                ad.setNeutralButton("", null)
                ad.show()
                return Unit
            }

            else -> {
                return (captured as RegistrationLoadingView).context.getString(R.string.code_input_split_character)
                    .split("||")
            }
        }
    }
}
