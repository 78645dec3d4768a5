/*
 * Two lists share one screen: the first shows the service options as check boxes, and the second
 * interleaves each fuel type row with its fuel rows. Taps go to the view model, which keeps the
 * ticks. render refreshes the lists from each Ready state, spins the refresh indicator while
 * Loading, toasts on Error and leaves on Applied. Rows read the view model's options and
 * chosenFuels on every bind, so a full notify is how a tick reaches the other rows.
 */
package hu.jalbenex.core.ui.miletor.filter

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMileTorFilterBinding
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import miletor.filter.FuelSubTypeListener
import miletor.filter.FuelSubTypeToggleListener
import miletor.filter.FuelTypeTitleUpdater
import miletor.filter.MileTorOptionClickListener

/**
 * The station finder's filter, opened from the finder: the services and the fuels a station must
 * offer (each fuel type with its fuels, the type's title counting the chosen ones); applying keeps them and goes
 * back to the finder, which shows the matching stations.
 */
@AndroidEntryPoint
class MileTorFilterFragment :
    Hilt_MileTorFilterFragment<MileTorFilterViewState, FragmentMileTorFilterBinding>(::bindMileTorFilter) {

    /**
     * viewModels() keeps one view model across recreations of this fragment, so the ticks survive
     * a rotation.
     */
    override val viewModel: MileTorFilterViewModel by viewModels()

    /**
     * Both adapters are built with the fragment, before any view exists, and their delegates reach
     * viewModel only when a row is created or bound.
     */
    private val servicesAdapter = optionsAdapter()
    private val fuelsAdapter: ListDelegationAdapter<List<Any>> = fuelsAdapter()

    override fun getLayoutRes(): Int = R.layout.fragment_station_finder_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.firstRecycler.setUp(servicesAdapter)
        binding.secondRecycler.setUp(fuelsAdapter)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadOptions() }
        binding.button.setOnClickListener { viewModel.applyFilters() }
        // Loads only when there is no saved state, so a rotation does not fetch again.
        if (savedInstanceState == null) {
            viewModel.loadOptions()
        }
    }

    override fun render(state: MileTorFilterViewState) {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = state is MileTorFilterViewState.Loading
        // Only loaded options can be applied: none loaded would keep no filter at all.
        binding.button.isEnabled = state is MileTorFilterViewState.Ready
        when (state) {
            is MileTorFilterViewState.Ready -> {
                servicesAdapter.show(state.services)
                // Each type is followed by its fuels: type A with fuels a1, a2 and type B with b1
                // give [A, a1, a2, B, b1]. The item's class picks the delegate.
                fuelsAdapter.items = state.fuels.flatMap { listOf(it) + it.subTypes }
                fuelsAdapter.notifyDataSetChanged()
            }
            // Error only toasts and leaves the previous lists in place.
            MileTorFilterViewState.Error -> binding.toast.show(R.string.error_general, null, null)
            // applyFilters stores the filters before it sets this state.
            MileTorFilterViewState.Applied -> findNavController().navigateUp()
            else -> Unit
        }
    }

    private fun RecyclerView.setUp(optionsAdapter: ListDelegationAdapter<List<Any>>) {
        layoutManager = LinearLayoutManager(context)
        adapter = optionsAdapter
    }

    private fun ListDelegationAdapter<List<Any>>.show(options: List<Any>) {
        items = options
        notifyDataSetChanged()
    }

    /** A check box a row: the option's name, checked when it is chosen. */
    private fun optionsAdapter() = ListDelegationAdapter<List<Any>>(
        adapterDelegate<MileTorFilterOption, Any>(R.layout.list_item_mile_tor_filter_common_check_button) {
            val checkBox = itemView as CheckBox
            // The view model is passed as the MileTorOptionListener it implements.
            checkBox.setOnClickListener(MileTorOptionClickListener(viewModel, this, checkBox))
            bind {
                checkBox.text = item.name
                // isSelected is read from the option object that the view model's services list
                // also holds, so a tick stored on it survives rebinds.
                checkBox.isChecked = item.isSelected
            }
        }
    )

    /** A fuel type a row (its title counts its chosen fuels), then its fuels, a check box each. */
    private fun fuelsAdapter(): ListDelegationAdapter<List<Any>> = ListDelegationAdapter(
        adapterDelegate<FuelType, Any>(R.layout.list_item_mile_tor_filter_fuel_type_even) {
            val radioButton = itemView as RadioButton
            // Binds against the view model's live chosenFuels, so the row reflects ticks made
            // since the last Ready state.
            bind { FuelTypeTitleUpdater(radioButton, this, viewModel.chosenFuels).invoke() }
        },
        adapterDelegate<FuelSubType, Any>(R.layout.list_item_mile_tor_filter_fuel_sub_type) {
            val checkBox = findViewById<CheckBox>(R.id.checkBox)
            // The click listener is on the whole row, not only the check box.
            itemView.setOnClickListener(FuelSubTypeToggleListener(checkBox, FuelSubTypeListener { subType, checked ->
                viewModel.onSubTypeChecked(subType, checked)
                // Every row is rebound, not just this one, so the fuel type row above picks up the
                // changed chosenFuels.
                fuelsAdapter.notifyDataSetChanged()
            }, this))
            bind {
                checkBox.text = item.name
                // After a load, chosenFuels holds the same FuelSubType instances as these rows, so
                // membership holds even by identity.
                checkBox.isChecked = item in viewModel.chosenFuels
            }
        },
    )
}

/**
 * The arguments are positional, so their order must match FragmentMileTorFilterBinding's
 * constructor. The root must be a ConstraintLayout or the cast throws ClassCastException.
 */
private fun bindMileTorFilter(view: View) = FragmentMileTorFilterBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.editText),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.contentLayout),
    view.findViewById(R.id.firstRecycler),
    view.findViewById(R.id.secondRecycler),
    view.findViewById(R.id.seekBar),
    view.findViewById(R.id.thirdRecycler),
    view.findViewById(R.id.textView),
    view.findViewById(R.id.toolbar),
    view.findViewById(R.id.refreshLayout),
    view.findViewById(R.id.button),
)
