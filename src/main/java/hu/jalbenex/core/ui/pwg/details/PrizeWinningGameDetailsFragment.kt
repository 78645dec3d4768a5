/*
 * Shows a prize-winning game's rules page in a WebView, using the prizeWinningGameData argument,
 * and hides the progress bar once the page finishes loading. The button passes the same game data
 * on to the consent screen.
 */
package hu.jalbenex.core.ui.pwg.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPrizeWinningGameDetailsBinding

/** The prize-winning game's rules; the button goes on to the game's consent. */
@AndroidEntryPoint
class PrizeWinningGameDetailsFragment :
    Hilt_PrizeWinningGameDetailsFragment<FragmentPrizeWinningGameDetailsBinding>(::bindPrizeWinningGameDetails) {

    private val args by navArgs<PrizeWinningGameDetailsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prize_winning_game_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The client reads the fragment's binding when the page finishes instead of capturing the
        // local one, so a page that finishes after the view is destroyed finds null and does
        // nothing.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                this@PrizeWinningGameDetailsFragment.binding?.progressBar?.visibility = View.GONE
            }
        }
        args.prizeWinningGameData.rulesUrl?.let { binding.webView.loadUrl(it) }
            // A game without a rules page loads none, so no page finishes to hide the wheel.
            ?: run { binding.progressBar.visibility = View.GONE }
        // The data goes under this screen's own argument name, which is the one the consent screen
        // parses with this screen's Args class.
        binding.button.setOnClickListener {
            findNavController().navigate(
                PrizeWinningGameDetailsFragmentDirections.actionPwgDetailsToPwgConsent(args.prizeWinningGameData))
        }
    }
}

private fun bindPrizeWinningGameDetails(view: View) = FragmentPrizeWinningGameDetailsBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.progressBar),
    view.findViewById(R.id.webView),
)
