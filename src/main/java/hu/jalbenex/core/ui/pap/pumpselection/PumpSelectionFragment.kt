/*
 * Reads the station id and loads the pump list only while the view model is still in Init.
 * Rotation or returning from the next screen therefore repaints the kept state without a new
 * request. A swipe reloads with the refresh flag, so render shows the swipe spinner instead of the
 * overlay. Each row gets the listener, whose tap records the pump and opens the fuelling options
 * with a PaymentBundle built from the view model's station data.
 */
package hu.jalbenex.core.ui.pap.pumpselection

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.ui.PumpSelectionInitializer
import app.dashboard.actions.DashboardNavigationAction
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPumpSelectionBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump

/**
 * The pumps of a station (argument "pumpStationId"), pulled again on a swipe: a free pump goes on to
 * the fuelling options; the toolbar's back asks whether to quit.
 */
@AndroidEntryPoint
class PumpSelectionFragment :
    Hilt_PumpSelectionFragment<PumpSelectionViewState, FragmentPumpSelectionBinding>(::bindPumpSelection) {

    override val viewModel: PumpSelectionViewModel by viewModels()

    /** What a pump row tells the list (PumpOptionBinder): a free pump chosen, and which pump is the chosen one. */
    interface PumpSelectionListener {
        fun onPumpSelected(pump: Pump)
        fun isSelected(pump: Pump): Boolean
    }

    /** The pump chosen on this screen, if any. */
    private var chosenPump: Pump? = null

    /**
     * isSelected compares with equals against the pump chosen in this fragment instance.
     */
    private val pumpSelectionListener = object : PumpSelectionListener {
        override fun onPumpSelected(pump: Pump) = selectPump(pump)
        override fun isSelected(pump: Pump) = chosenPump == pump
    }

    /**
     * A single delegate renders Pump items; any other item type in the list has no delegate.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<Pump, Any>(R.layout.item_pump_option) { PumpSelectionInitializer(pumpSelectionListener, 1)(this) }
    )

    override fun getLayoutRes(): Int = R.layout.fragment_pump_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val stationId = PumpSelectionFragmentArgs.fromBundle(requireArguments()).pumpStationId
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.getPumpList(stationId, true) }
        binding.toolbar.getLeftIcon().setOnClickListener { DashboardNavigationAction(this, 2).invoke() }
        // Later views reuse the view model's state; render draws it without a new request.
        if (viewModel.currentState() is Init) viewModel.getPumpList(stationId, false)
    }

    /**
     * The bundle's station and station id come from the view model, so they are only filled after
     * a successful load.
     */
    private fun selectPump(pump: Pump) {
        chosenPump = pump
        viewModel.selectedPump = pump
        findNavController().navigate(
            PumpSelectionFragmentDirections.ActionPumpSelectionToSelectFuelAmountOptions(
                PaymentBundle(pump, viewModel.pumpStation, viewModel.pumpStationId)
            )
        )
    }

    override fun render(state: PumpSelectionViewState) {
        val binding = binding ?: return
        // The full-screen overlay is only for first loads; a swipe reload keeps the list visible
        // under the refresh spinner.
        binding.loadingOverlay.root.visibility = if (state is Loading && !state.isSwipeToRefresh) View.VISIBLE else View.GONE
        // Any finished state, errors included, stops the swipe spinner.
        if (state !is Loading) binding.refreshLayout.isRefreshing = false
        if (state is PumpListDataReady) {
            binding.text.text = viewModel.pumpStation.name
            adapter.items = state.pumpList
            // The whole list is redrawn on each ready state.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // A failed load only shows a toast; the list keeps its previous items.
            PumpSelectionViewModel.LoadError -> binding?.toast?.show(R.string.failure, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Arguments follow the generated binding constructor's order; the root must be a FrameLayout.
 */
private fun bindPumpSelection(view: View) = FragmentPumpSelectionBinding(
    view as FrameLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.text),
    view.findViewById(R.id.refreshLayout),
    view.findViewById(R.id.toolbar),
)
