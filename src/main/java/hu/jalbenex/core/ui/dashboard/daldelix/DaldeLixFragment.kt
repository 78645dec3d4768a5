/*
 * Lists the services for the station pre-filter as check boxes and sends the filter button to the
 * view model. It renders the view model's states. The screen is drawn while the view model shows a
 * Ready state, and Applied closes it and switches the main activity to stations. Any other state
 * only disables the button.
 */
package hu.jalbenex.core.ui.dashboard.daldelix

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.daldelix.DaldeLixFragmentArgs
import app.ui.prefilter.PreFilterCheckedListener
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.databinding.FragmentDaldeLixBinding

/**
 * The station pre-filter, opened from the dashboard's station tile: the services to look for; the
 * button makes them the station finder's filters and shows the finder with the matching stations.
 */
@AndroidEntryPoint
class DaldeLixFragment : Hilt_DaldeLixFragment<DaldeLixViewState, FragmentDaldeLixBinding>(::bindDaldeLix) {

    override val viewModel: DaldeLixViewModel by viewModels()

    /**
     * The adapter is created with the fragment, so it outlives each view. The view is reattached
     * to it in onViewCreated.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<PreFilterItemPresentationModel, Any>(R.layout.item_prefilter_service) {
            // The item layout's root must be a CheckBox, or this cast throws.
            val checkBox = itemView as CheckBox
            bind {
                // Recycled rows still carry the previous item's listener, so it is cleared before
                // isChecked is set. Otherwise the rebind would report a change to the wrong item.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.text = item.name
                checkBox.isChecked = item.checked
                checkBox.setOnCheckedChangeListener(PreFilterCheckedListener(this, viewModel))
            }
        }
    )

    override fun getLayoutRes(): Int = R.layout.fragment_station_prefilter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        binding.textView.text = DaldeLixFragmentArgs.fromBundle(requireArguments()).presentationModel.title
        binding.filterList.layoutManager = LinearLayoutManager(requireContext())
        binding.filterList.adapter = adapter
        binding.button.setOnClickListener { viewModel.applyFilters() }
        // Services load only on first creation. After recreation the view model, which viewModels
        // keeps across configuration changes, already holds them.
        if (savedInstanceState == null) {
            viewModel.loadServices()
        }
    }

    override fun render(state: DaldeLixViewState) {
        val binding = binding ?: return
        when (state) {
            is DaldeLixViewState.Ready -> {
                binding.button.isEnabled = state.canApply
                // This is a reference check. Re-rendering with the same list instance skips the
                // full rebind, so rows are not reset or given new listeners needlessly.
                if (adapter.items !== state.items) {
                    adapter.items = state.items
                    adapter.notifyDataSetChanged()
                }
            }
            DaldeLixViewState.Applied -> {
                // Pops this screen first. If the host is not a MainActivity, the stations tab is
                // not selected.
                findNavController().navigateUp()
                (activity as? MainActivity)?.selectItem(R.id.stations, false, null)
            }
            else -> binding.button.isEnabled = false
        }
    }
}

/**
 * The root must be a FrameLayout.
 */
private fun bindDaldeLix(view: View) = FragmentDaldeLixBinding(
    view as FrameLayout,
    view.findViewById(R.id.button),
    view.findViewById(R.id.filterList),
    view.findViewById(R.id.textView),
)
