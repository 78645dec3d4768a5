/*
 * Click handler that records an analytics event and then closes the dialog.
 */
package app.payment.maintenance

import android.app.Dialog
import android.view.View
import app.ui.common.resolve
import events.ResourceTrackingEvent
import hu.jalbenex.core.ui.pap.maintenance.PaymentMaintenanceDialogFragment

class DismissAnalyticsClickListener(
    private val fragment: PaymentMaintenanceDialogFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Tracking runs before dismiss, while the fragment is still attached, because
        // requireContext throws IllegalStateException when it is not. The event carries two
        // resource entry names and the resolve result for the second id.
        fragment.analyticsManager.track(
            ResourceTrackingEvent(
                fragment.requireContext().resources.getResourceEntryName(2132018577),
                fragment.requireContext().resources.getResourceEntryName(2132018580),
                resolve(fragment, 2132018580, false)
            ),
        )
        dialog.dismiss()
    }
}
