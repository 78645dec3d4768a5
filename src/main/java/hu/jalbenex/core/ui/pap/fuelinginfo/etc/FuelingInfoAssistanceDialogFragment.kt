/*
 * Shows the fuelling help sheet, which FuelingInfoFragment opens from its help icon. The layout is
 * inflated, bindFuelingInfoAssistance wraps the title, message and button, the message is chosen
 * from the screenConfig argument, and the button's navigateUp pops the sheet.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentFuelingInfoAssistanceDialogBinding

/**
 * Help while fuelling: within the station's opening hours the staff help; after them, the customer
 * line. The button closes the sheet.
 */
@AndroidEntryPoint
class FuelingInfoAssistanceDialogFragment :
    Hilt_FuelingInfoAssistanceDialogFragment<FragmentFuelingInfoAssistanceDialogBinding>(::bindFuelingInfoAssistance) {

    /**
     * Parsed again from the arguments on each read; requireArguments throws when none were given.
     */
    private val args: FuelingInfoAssistanceDialogFragmentArgs
        get() = FuelingInfoAssistanceDialogFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fueling_info_assistance_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // FuelingInfoFragment passes IN_OPENING_HOURS when the station's isOpen is true and
        // AFTER_OPENING_HOURS otherwise; both cases are covered, so the message is always set.
        binding.messageText.setText(
            when (args.screenConfig) {
                FuelingInfoAssistanceScreenConfig.IN_OPENING_HOURS -> R.string.fueling_assistance_in_opening_hours
                FuelingInfoAssistanceScreenConfig.AFTER_OPENING_HOURS -> R.string.fueling_assistance_after_opening_hours
            }
        )
        binding.button.setOnClickListener { findNavController().navigateUp() }
    }
}

private fun bindFuelingInfoAssistance(view: View) = FragmentFuelingInfoAssistanceDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.messageText),
    view.findViewById(R.id.button),
)
