/*
 * Confirmation sheet for quitting an agency game. Confirming posts an empty fragment result under
 * REQUEST_KEY and dismisses the sheet, and AgencyTrackingFragment listens for that key and
 * performs the quit.
 */
package hu.jalbenex.core.ui.agency.quit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentQuitAgencyGameBinding

/** Asks the member to confirm quitting the agency game; the tracking screen hears the confirmation. */
@AndroidEntryPoint
class QuitAgencyGameFragment : Hilt_QuitAgencyGameFragment<FragmentQuitAgencyGameBinding>(::bindQuitAgencyGame) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quit_agency_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirmButton?.setOnClickListener {
            // The result carries no data, because its arrival alone is the signal. It is set on
            // parentFragmentManager, where the tracking screen registers its listener.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            dismiss()
        }
    }

    companion object {
        /**
         * Must match the key AgencyTrackingFragment listens on, or the confirmation is never
         * delivered.
         */
        const val REQUEST_KEY = "quitAgencyGame"
    }
}

private fun bindQuitAgencyGame(view: View) = FragmentQuitAgencyGameBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.confirmButton),
)
