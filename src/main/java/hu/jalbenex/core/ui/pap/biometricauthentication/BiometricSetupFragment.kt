package hu.jalbenex.core.ui.pap.biometricauthentication

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di.factory.BiometricPromptHelper
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricSetupData

/**
 * Setup flow, after the PIN is created: offers biometric unlock of the PIN where the device has
 * strong biometrics (the PIN is asked for once more to store it for the prompt), or finishes.
 */
class BiometricSetupFragment : Fragment(R.layout.fragment_biometric_setup) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = BundleCompat.getParcelable(requireArguments(), "biometricSetupData", BiometricSetupData::class.java)
        val enable = view.findViewById<View>(R.id.enableButton)
        enable.visibility = if (BiometricPromptHelper(requireContext()).canAuthenticate()) View.VISIBLE else View.GONE
        enable.setOnClickListener {
            findNavController().navigate(
                R.id.action_biometric_setup_to_pin_input_for_use_biometrics,
                Bundle(requireArguments()).apply { putParcelable("typeOfPayment", data?.typeOfPayment) },
            )
        }
        view.findViewById<View>(R.id.skipButton).setOnClickListener {
            findNavController().navigate(R.id.action_biometric_setup_to_setup_completed, arguments)
        }
    }
}
