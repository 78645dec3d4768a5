/*
 * Shows the payment-maintenance notice. The layout is inflated, bindPaymentMaintenance wraps its
 * views, and the button's clicks go to a DismissAnalyticsClickListener built with this fragment
 * and its dialog.
 */
package hu.jalbenex.core.ui.pap.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment.maintenance.DismissAnalyticsClickListener
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPaymentMaintenanceDialogBinding
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject

/** Payments are paused for a scheduled maintenance; the button closes the notice (and is tracked). */
@AndroidEntryPoint
class PaymentMaintenanceDialogFragment :
    Hilt_PaymentMaintenanceDialogFragment<FragmentPaymentMaintenanceDialogBinding>(::bindPaymentMaintenance) {

    /**
     * Hilt injects this field when the fragment attaches, before onViewCreated; this class never
     * reads it itself.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_maintenance_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws if the fragment is not showing as a dialog, so this screen must be
        // shown as a dialog destination.
        binding?.button?.setOnClickListener(DismissAnalyticsClickListener(this, requireDialog()))
    }
}

private fun bindPaymentMaintenance(view: View) = FragmentPaymentMaintenanceDialogBinding(
    view.findViewById(R.id.imageView),
    view as ConstraintLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.remoteText),
)
