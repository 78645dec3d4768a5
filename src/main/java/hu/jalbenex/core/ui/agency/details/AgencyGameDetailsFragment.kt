/*
 * Shows the agency game's rules page in a WebView, with a progress indicator that is hidden once
 * the page finishes or when the game has no rules URL. The play button navigates to the tracking
 * screen with the same AgencyGame from the arguments.
 */
package hu.jalbenex.core.ui.agency.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.databinding.FragmentAgencyGameDetailsBinding

/**
 * The agency game's rules (the agency's page); the button goes on to the member's progress in the
 * game.
 */
@AndroidEntryPoint
class AgencyGameDetailsFragment : Hilt_AgencyGameDetailsFragment<FragmentAgencyGameDetailsBinding>(::bindAgencyGameDetails) {

    /**
     * Re-read from the arguments on each access, and throws if "agencyGame" is missing.
     */
    private val agencyGame: AgencyGame
        get() = requireNotNull(requireArguments().getParcelable<AgencyGame>("agencyGame"))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_agency_game_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The client is set before loadUrl so that the page's onPageFinished reaches this
        // callback.
        binding.gameWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The fragment's binding is read at call time, so a page that finishes after the
                // view is gone changes nothing.
                this@AgencyGameDetailsFragment.binding?.loadingProgress?.visibility = View.GONE
            }
        }
        // loadUrl returns Unit, so let yields a non-null value and the elvis branch runs only when
        // rulesUrl is null.
        agencyGame.agencyGame.rulesUrl?.let { binding.gameWebView.loadUrl(it) }
            // A game without a rules page loads none, so no page finishes to hide the wheel.
            ?: run { binding.loadingProgress.visibility = View.GONE }
        binding.playButton.setOnClickListener {
            // The same game is passed on under the argument name the tracking screen expects.
            findNavController().navigate(R.id.action_agencyGameDetails_to_agencyTracking, bundleOf("agencyGame" to agencyGame))
        }
    }
}

private fun bindAgencyGameDetails(view: View) = FragmentAgencyGameDetailsBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.playButton),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.loadingProgress),
    view.findViewById(R.id.gameWebView),
)
