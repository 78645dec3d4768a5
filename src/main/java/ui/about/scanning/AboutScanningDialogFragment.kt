/*
 * Shows a dialog whose layout is inflated in onCreateView and bound through the base class's bind
 * function. Tapping the image or the cancel button dismisses it, and any dismissal also finishes
 * the hosting activity.
 */
package ui.about.scanning

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hu.jalbenex.core.databinding.FragmentAboutScanningDialogBinding as AboutScanningDialogBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.BaseBindingDialogFragment

internal class AboutScanningDialogFragment : BaseBindingDialogFragment<AboutScanningDialogBinding>(AboutScanningDialogBinding::bind) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_scanning_dialog, container, false)
    }

    override fun bindClickListeners(dialog: Dialog) {
        // Safe calls mean no listener is attached while binding is null.
        binding?.scanningImage?.setOnClickListener { dialog.dismiss() }
        binding?.cancelButton?.setOnClickListener { dialog.dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; when the fragment has no activity, nothing is
        // finished.
        activity?.finish()
    }
}
