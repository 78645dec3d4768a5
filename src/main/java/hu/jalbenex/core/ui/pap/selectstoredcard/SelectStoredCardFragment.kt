/*
 * Shows the stored cards from the view model in a delegation adapter. The button writes the
 * selected card's id into the previous back stack entry's SavedStateHandle and pops this screen.
 * Loading starts only on a fresh start while the view model is still Loading. render fills the
 * adapter from the first CardsReady only, and a LoadError hides the loading view behind an error
 * toast.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSelectStoredCardBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.delegate.pap.selectpaymentmethod.selectableStoredCardDelegate
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import hu.jalbenex.core.util.Listable

/**
 * Choose the card this payment is made with among the customer's stored cards (argument
 * "selectedCardId": the one in use now); the choice goes back to the screen that opened this one
 * as [KEY_SELECTED_STORED_CARD] (the card id).
 */
@AndroidEntryPoint
class SelectStoredCardFragment :
    Hilt_SelectStoredCardFragment<SelectStoredCardViewModel.State, FragmentSelectStoredCardBinding>(::bindSelectStoredCard) {

    override val viewModel: SelectStoredCardViewModel by viewModels()

    /**
     * Held by the fragment, not the view, so its items survive a view that is created again;
     * render therefore fills it only while items is null.
     */
    private val adapter = ListDelegationAdapter<List<Listable>>(selectableStoredCardDelegate())

    override fun getLayoutRes(): Int = R.layout.fragment_select_stored_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.cardList.layoutManager = LinearLayoutManager(requireContext())
        binding.cardList.adapter = adapter
        binding.button.setOnClickListener {
            // The cast expects every item to be a StoredCard. With no items, or none selected, the
            // tap does nothing.
            val chosen = adapter.items?.firstOrNull { (it as StoredCard).isSelected } as StoredCard? ?: return@setOnClickListener
            // Without a previous entry no id is stored, but the screen still closes.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_SELECTED_STORED_CARD, chosen.id)
            findNavController().navigateUp()
        }
        // After a recreation that restored saved state, the view model keeps its cards and no new
        // load starts. A view model still in Loading after a LoadError loads again the next time
        // the view is created without saved state.
        if (savedInstanceState == null && viewModel.currentState() is SelectStoredCardViewModel.State.Loading) {
            // With no arguments the selected id is null, and load passes it on as is.
            viewModel.load(arguments?.getString("selectedCardId"))
        }
    }

    override fun render(state: SelectStoredCardViewModel.State) {
        val binding = binding ?: return
        binding.loading.root.visibility = if (state is SelectStoredCardViewModel.State.Loading) View.VISIBLE else View.GONE
        // Only the first CardsReady fills the list; a later one is ignored while items are set.
        if (state is SelectStoredCardViewModel.State.CardsReady && adapter.items == null) {
            adapter.items = state.cards
            adapter.notifyDataSetChanged()
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // The cards could not be loaded (the view model stays in Loading): the error shows, not the loading view.
            SelectStoredCardViewModel.LoadError -> binding?.let {
                it.loading.root.visibility = View.GONE
                it.errorToast.show(R.string.failure, null, null)
            }
            else -> super.onEvent(event)
        }
    }

    companion object {
        /**
         * The screen that reads the chosen card must use this same key.
         */
        const val KEY_SELECTED_STORED_CARD = "selectedStoredCard"
    }
}

/**
 * Both toast and errorToast are bound; this fragment shows load errors on errorToast.
 */
private fun bindSelectStoredCard(view: View) = FragmentSelectStoredCardBinding(
    view as FrameLayout,
    view.findViewById(R.id.cardList),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
    view.findViewById(R.id.button),
    view.findViewById(R.id.errorToast),
)
