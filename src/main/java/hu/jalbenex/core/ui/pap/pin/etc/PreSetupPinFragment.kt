/*
 * Explains the PIN in the setup flow, then moves on to PIN creation. It passes its own arguments
 * plus a setup-flow PinCreateData, which makes PinCreateFragment continue to biometric setup
 * afterwards.
 */
package hu.jalbenex.core.ui.pap.pin.etc

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.PinCreateData
import hu.jalbenex.core.databinding.FragmentPreSetupPinBinding

/** Setup flow: explains the payment PIN before it is created. */
@AndroidEntryPoint
class PreSetupPinFragment : Hilt_PreSetupPinFragment<FragmentPreSetupPinBinding>(::bindPreSetupPin) {

    /**
     * Inflates the layout directly; bindPreSetupPin then expects its root to be a FrameLayout.
     */
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_pre_setup_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.button?.setOnClickListener {
            // A copy of the arguments, or an empty bundle when there are none, passes on any keys
            // PinCreateFragment reads later, such as typeOfPayment.
            findNavController().navigate(
                R.id.action_pre_setup_pin_to_pin_create,
                Bundle(arguments ?: Bundle()).apply { putParcelable("pinCreateData", PinCreateData(AuthenticationSource.SETUP_FLOW)) },
            )
        }
    }
}

/**
 * The root view must be a FrameLayout.
 */
private fun bindPreSetupPin(view: View) = FragmentPreSetupPinBinding(
    view as FrameLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.toolbar),
)
