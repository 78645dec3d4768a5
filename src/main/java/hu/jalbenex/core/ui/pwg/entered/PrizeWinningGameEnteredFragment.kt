/*
 * Confirms that the member has entered the prize-winning game. Its button pops the back stack down
 * to the dashboard, which removes every screen above it.
 */
package hu.jalbenex.core.ui.pwg.entered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPrizeWinningGameEnteredBinding

/** Tells the member they are in the prize-winning game; the button goes back home. */
@AndroidEntryPoint
class PrizeWinningGameEnteredFragment :
    Hilt_PrizeWinningGameEnteredFragment<FragmentPrizeWinningGameEnteredBinding>(::bindPrizeWinningGameEntered) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prize_winning_game_entered, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With inclusive false the dashboard itself stays on the stack; popBackStack returns false
        // and does nothing if the dashboard is not on the back stack.
        binding?.button?.setOnClickListener { findNavController().popBackStack(R.id.dashboardFragment, false) }
    }
}

private fun bindPrizeWinningGameEntered(view: View) = FragmentPrizeWinningGameEnteredBinding(
    view as ScrollView,
    view.findViewById(R.id.button),
    view.findViewById(R.id.imageView),
)
