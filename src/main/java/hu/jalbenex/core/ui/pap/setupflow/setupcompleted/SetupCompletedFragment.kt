package hu.jalbenex.core.ui.pap.setupflow.setupcompleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSetupCompletedBinding

/** Last step of the payment setup: the card and the PIN are ready; back to where the flow began. */
@AndroidEntryPoint
class SetupCompletedFragment : Hilt_SetupCompletedFragment<FragmentSetupCompletedBinding>(::bindSetupCompleted) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_setup_completed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener {
            val navController = findNavController()
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
    }
}

private fun bindSetupCompleted(view: View) = FragmentSetupCompletedBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.footerText),
    view.findViewById(R.id.toolbar),
)
