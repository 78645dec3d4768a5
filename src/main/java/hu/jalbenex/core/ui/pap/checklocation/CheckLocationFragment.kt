/*
 * Reads the device's last known location, hands it to CheckLocationViewModel and renders the
 * result. The result is either a station name with an empty list, or a not-at-station text with
 * the nearby stations listed. The check starts only while the state is Init, so a recreated view
 * re-renders the kept result instead of checking again. A null location is passed on as is: from
 * missing permission, no location service, or no cached fix. An unknown position and load errors
 * arrive as one-off events that change the text or show a toast.
 */
package hu.jalbenex.core.ui.pap.checklocation

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentCheckLocationBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.delegate.pap.checkLocation.PaymentStationItemDelegateFilter
import hu.jalbenex.core.domain.model.StationItem

/**
 * Checks that the user is at a pay-at-the-pump station (the device's last known position): names the station,
 * or lists the pay-at-the-pump stations around.
 */
@AndroidEntryPoint
class CheckLocationFragment :
    Hilt_CheckLocationFragment<CheckLocationViewState, FragmentCheckLocationBinding>(::bindCheckLocation) {

    /**
     * Scoped to this fragment, so its state survives view recreation.
     */
    override val viewModel: CheckLocationViewModel by viewModels()

    /**
     * Created with the fragment and kept across its views. Each render replaces its items
     * wholesale.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<StationItem, Any>(R.layout.row_selectable_item, PaymentStationItemDelegateFilter) {
            // A missing name shows as empty and a missing distance as 0.
            bind {
                (itemView as TextView).text = getString(R.string.check_location_station, item.name.orEmpty(), item.distanceInMeter ?: 0)
            }
        }
    )

    override fun getLayoutRes(): Int = R.layout.fragment_check_location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Only the first check runs; later views render the state already reached.
        if (viewModel.currentState() is CheckLocationViewState.Init) viewModel.checkLocation(lastLocation())
    }

    private fun lastLocation(): Location? {
        val context = context ?: return null
        // Either fine or coarse permission is enough. With neither, null is returned without
        // asking the location service.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return try {
            // The GPS fix is preferred, with the network fix as fallback. Both can be null when no
            // fix is cached.
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    override fun render(state: CheckLocationViewState) {
        val binding = binding ?: return
        // The overlay shows only in Loading.
        binding.loadingOverlay.root.visibility = if (state is CheckLocationViewState.Loading) View.VISIBLE else View.GONE
        // States other than AtStation and NotAtStation change only the overlay, leaving the text
        // and list as they were.
        when (state) {
            is CheckLocationViewState.AtStation -> {
                binding.text.text = getString(R.string.check_location_at_station, state.station.name.orEmpty())
                adapter.items = emptyList()
            }
            is CheckLocationViewState.NotAtStation -> {
                binding.text.setText(R.string.check_location_not_at_station)
                adapter.items = state.stations
            }
            else -> Unit
        }
        // The whole list is redrawn after every render, since its items are swapped rather than
        // diffed.
        adapter.notifyDataSetChanged()
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // Only the text changes; the list keeps what the last render showed.
            CheckLocationViewModel.LocationUnknown -> binding?.text?.setText(R.string.check_location_unknown)
            CheckLocationViewModel.LoadError -> binding?.toast?.show(R.string.failure, null, null)
            else -> super.onEvent(event)
        }
    }
}

/**
 * Maps the layout to the binding by view id. The root must be a FrameLayout, and the overlay
 * binding wraps the FrameLayout with the loadingOverlay id.
 */
private fun bindCheckLocation(view: View) = FragmentCheckLocationBinding(
    view as FrameLayout,
    view.findViewById(R.id.text),
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loadingOverlay)),
)
