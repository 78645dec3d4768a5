/*
 * Shows the setup intro. The button navigates to the card step with this screen's own arguments
 * unchanged, so the starting point and type of payment given here reach the later steps.
 */
package hu.jalbenex.core.ui.pap.setupflow.intro

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSetupFlowIntroBinding

/**
 * First step of the payment setup: says what follows (a payment card, a billing address, a PIN) and
 * starts with the card.
 */
@AndroidEntryPoint
class SetupFlowIntroFragment :
    Hilt_SetupFlowIntroFragment<SetupFlowIntroViewModel.Shown, FragmentSetupFlowIntroBinding>(::bindSetupFlowIntro) {

    override val viewModel: SetupFlowIntroViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_setup_flow_intro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener {
            // If the fragment has no arguments, null is passed and the card step falls back to its
            // defaults.
            findNavController().navigate(R.id.action_setup_flow_intro_to_add_payment_method, arguments)
        }
    }

    /**
     * The only state never changes, so there is nothing to render.
     */
    override fun render(state: SetupFlowIntroViewModel.Shown) = Unit
}

/**
 * The binding is built by hand; the root must be a FrameLayout or the cast throws.
 */
private fun bindSetupFlowIntro(view: View) = FragmentSetupFlowIntroBinding(
    view as FrameLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.toolbar),
)
