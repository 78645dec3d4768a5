/*
 * Confirmation screen. The link screen opens it after a successful link, or on start when the
 * customer already has a card. Its only action is the continue button, which leaves this screen.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAlreadyLinkedPlasticCardBinding

/** Tells that a plastic card is linked to the account; the button goes back to the menu. */
@AndroidEntryPoint
class AlreadyLinkedPlasticCardFragment :
    Hilt_AlreadyLinkedPlasticCardFragment<FragmentAlreadyLinkedPlasticCardBinding>(::bindAlreadyLinked) {

    /**
     * The fragment inflates its own layout. attachToRoot is false because the fragment manager
     * attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_already_linked_plastic_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The link screen was popped when this one opened, so popping this screen returns to the
        // screen below the link screen.
        binding?.continueButton?.setOnClickListener { findNavController().popBackStack() }
    }
}

/**
 * The root view must be a ScrollView; the views are passed in the binding constructor's order.
 */
private fun bindAlreadyLinked(view: View) = FragmentAlreadyLinkedPlasticCardBinding(
    view as ScrollView,
    view.findViewById(R.id.continueButton),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.titleText),
)
