/*
 * Asks the member to confirm quitting the prize-winning game. The confirm button sends an empty
 * fragment result under REQUEST_KEY through the parent fragment manager and then dismisses itself;
 * the tracking screen's listener for that key carries out the quit.
 */
package hu.jalbenex.core.ui.pwg.quit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentQuitPrizeWinningGameBinding

/** Asks the member to confirm quitting the prize-winning game; the tracking screen hears the confirmation. */
@AndroidEntryPoint
class QuitPrizeWinningGameFragment :
    Hilt_QuitPrizeWinningGameFragment<FragmentQuitPrizeWinningGameBinding>(::bindQuitPrizeWinningGame) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quit_prize_winning_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.confirmButton?.setOnClickListener {
            // The result carries no data: its arrival alone means confirmed, and closing the sheet
            // any other way sends nothing.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
            dismiss()
        }
    }

    companion object {
        /**
         * The same key is used by the tracking screen's listener.
         */
        const val REQUEST_KEY = "quitPrizeWinningGame"
    }
}

private fun bindQuitPrizeWinningGame(view: View) = FragmentQuitPrizeWinningGameBinding(
    view as ViewGroup,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.iconImage),
    view.findViewById(R.id.confirmButton),
)
