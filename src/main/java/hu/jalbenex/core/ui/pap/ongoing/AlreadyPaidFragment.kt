/*
 * Shows the already-paid screen. The layout is inflated, bindAlreadyPaid wraps its
 * ConstraintLayout root and done button, and the done button pops the back stack down to the
 * graph's start destination, keeping that destination.
 */
package hu.jalbenex.core.ui.pap.ongoing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAlreadyPaidBinding

/** The fuelling is already paid: nothing more to do; the button goes back to the home feed. */
@AndroidEntryPoint
class AlreadyPaidFragment : Hilt_AlreadyPaidFragment<FragmentAlreadyPaidBinding>(::bindAlreadyPaid) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_already_paid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding is null, no listener is set, so tapping the button does nothing.
        binding?.doneButton?.setOnClickListener {
            findNavController().popBackStack(findNavController().graph.startDestinationId, false)
        }
    }
}

private fun bindAlreadyPaid(view: View) = FragmentAlreadyPaidBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.doneButton),
)
