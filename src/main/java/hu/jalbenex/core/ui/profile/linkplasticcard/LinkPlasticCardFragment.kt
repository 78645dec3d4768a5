/*
 * Shows the plastic-card form and connects it to LinkPlasticCardViewModel. A tap on the link
 * button hides any earlier error and hands the typed number to linkCard. render enables the button
 * in every state except Loading. onEvent shows the message of a ShowError, opens the
 * already-linked screen on CardLinked, and passes any other event to the base class.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentLinkPlasticCardBinding
import hu.jalbenex.core.di.base.UIEvent

/** Link a plastic loyalty card, opened from the profile menu. */
@AndroidEntryPoint
class LinkPlasticCardFragment :
    Hilt_LinkPlasticCardFragment<LinkPlasticCardViewState, FragmentLinkPlasticCardBinding>(::bindLinkPlasticCard) {

    override val viewModel: LinkPlasticCardViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_link_plastic_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, no click listener is set.
        val binding = binding ?: return
        binding.linkButton.setOnClickListener {
            // Cleared before each attempt, so an old message does not stay on screen while the new
            // request runs.
            binding.errorText.visibility = View.GONE
            // The raw text is passed on; the view model strips the whitespace and rejects an empty
            // number.
            viewModel.linkCard(binding.cardNumberInput.text.toString())
        }
    }

    override fun render(state: LinkPlasticCardViewState) {
        // Disabled only in Loading, so a tap cannot start a second request while one runs.
        binding?.linkButton?.isEnabled = state !is Loading
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is LinkPlasticCardViewModel.ShowError -> binding?.errorText?.apply {
                setText(event.messageRes)
                visibility = View.VISIBLE
            }
            // The already-linked screen takes this one's place: going back leads to the menu.
            LinkPlasticCardViewModel.CardLinked -> findNavController().navigate(
                R.id.alreadyLinkedPlasticCardFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.linkPlasticCardFragment, true).build(),
            )
            else -> super.onEvent(event)
        }
    }
}

/**
 * The root view must be a ScrollView, or the cast throws; the views are passed in the order the
 * binding's constructor takes them.
 */
private fun bindLinkPlasticCard(view: View) = FragmentLinkPlasticCardBinding(
    view as ScrollView,
    view.findViewById(R.id.cardNumberInput),
    view.findViewById(R.id.errorText),
    view.findViewById(R.id.linkButton),
)
