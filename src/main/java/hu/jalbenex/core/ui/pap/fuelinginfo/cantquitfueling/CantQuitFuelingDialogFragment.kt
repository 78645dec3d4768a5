/*
 * Shows the can't-quit sheet, which FuelingInfoFragment opens from its back icon once the reported
 * state has moved past PUMP_RESERVED and READY_TO_FUEL. The layout is inflated,
 * bindCantQuitFueling wraps its title, message and button, and the button's navigateUp pops the
 * sheet.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentCantQuitFuelingDialogBinding

/** Fuelling has started, so it can't be quit: says how it ends; the button closes the sheet. */
@AndroidEntryPoint
class CantQuitFuelingDialogFragment :
    Hilt_CantQuitFuelingDialogFragment<FragmentCantQuitFuelingDialogBinding>(::bindCantQuitFueling) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cant_quit_fueling_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null, the button gets no listener.
        binding?.button?.setOnClickListener { findNavController().navigateUp() }
    }
}

private fun bindCantQuitFueling(view: View) = FragmentCantQuitFuelingDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.button),
)
