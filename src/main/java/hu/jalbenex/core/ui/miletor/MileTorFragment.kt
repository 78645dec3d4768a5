package hu.jalbenex.core.ui.miletor

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.items.PredictionBinder
import app.dashboard.items.PredictionListener
import app.dashboard.items.PredictionMatcher
import app.dashboard.items.StationClickListener
import app.dashboard.items.StationDelegateBinder
import app.di.factory.PermissionRequester
import app.map.pin.MapPinFactory
import app.miletor.LocationDeniedFunction
import app.miletor.MileTorLocationFunction
import app.miletor.SearchTextWatcher
import app.miletor.StationDetailAction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentMileTorBinding
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.domain.model.stationfinderfilter.StationSpecificCoupon
import hu.jalbenex.core.extensions.safeNavigate
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent

/**
 * The station finder (bottom navigation item 1): the stations around the user on the map and in the
 * list below it, nearest first. A station's row opens its details. Text typed into the search field
 * offers matching places; choosing one shows the stations around it.
 */
@AndroidEntryPoint
class MileTorFragment : Hilt_MileTorFragment<MileTorViewState, FragmentMileTorBinding>(::bindMileTor),
    PredictionListener, StationClickListener {

    override val viewModel: MileTorViewModel by viewModels()

    /** The list rows (StationDelegateBinder): a row's tap opens the station's details. */
    private val adapter = ListDelegationAdapter<List<Any>>(
        adapterDelegate<StationItem, Any>(R.layout.item_station, block = StationDelegateBinder(this)),
    )
    private val predictionAdapter = predictionListAdapter(this)
    private val permissionRequester = PermissionRequester(this)
    private var googleMap: GoogleMap? = null

    /** Set while the app itself writes into the search field, so that no search starts. */
    var ignoreTextChanges = false
    private var stations: List<StationItem> = emptyList()

    override fun getLayoutRes(): Int = R.layout.fragment_station_finder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Opened from a coupon's station link: only the coupon's stations (their ids fetched for it).
        arguments?.getString(COUPON_ID)?.let { viewModel.stationSpecificCoupon = StationSpecificCoupon(it, emptyList()) }
        binding.stationList.layoutManager = LinearLayoutManager(requireContext())
        binding.stationList.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = predictionAdapter
        binding.refreshLayout.setOnRefreshListener { viewModel.loadStations(lastLocation()) }
        // The filter (as app/miletor/ContactClickListener.kt, kind 0, navigates): the stations shown match its choice.
        binding.secondFab.contentDescription = getString(R.string.station_filter_open)
        binding.secondFab.setOnClickListener {
            findNavController().safeNavigate(R.id.action_mileTor_to_mileTorFilter, null, null, null)
        }
        val mapFragment = childFragmentManager.findFragmentById(R.id.frame) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.frame, it).commitNow()
            }
        mapFragment.getMapAsync { map ->
            googleMap = map
            showMarkers()
        }
        if (savedInstanceState == null) {
            val firstView = viewModel.currentState() is MileTorViewState.Init
            viewModel.loadStations(lastLocation())
            // Without the location permission the finder asks for it on its first view: given, the stations
            // around the user; refused, the ones around the default centre stay (back from a station too).
            if (firstView && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionRequester.requestPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    onGranted = ::onLocationGranted,
                    onDenied = LocationDeniedFunction(this),
                )
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Once the field has its text back (a place chosen before the screen was left), so that this starts no search.
        binding?.searchEditText?.addTextChangedListener(SearchTextWatcher(this))
    }

    private fun onLocationGranted() {
        viewModel.trackLocationEvent(LocationSelectedEvent.Status.allow)
        lastLocation()?.let { viewModel.loadStations(it) } ?: MileTorLocationFunction(this).invoke()
    }

    /** Tells that the user's position is not known, so the stations shown may not be the nearest. */
    fun locationNotDeterminedWarning() {
        binding?.thirdToast?.show(R.string.station_finder_location_not_determined, null, null)
    }

    override fun render(state: MileTorViewState) {
        val binding = binding ?: return
        binding.refreshLayout.isRefreshing = state is MileTorViewState.Loading
        when (state) {
            is MileTorViewState.Ready -> {
                stations = state.stations
                adapter.items = state.stations
                adapter.notifyDataSetChanged()
                binding.emptyText.isVisible = state.stations.isEmpty()
                showMarkers()
            }
            is MileTorViewState.Predictions -> {
                predictionAdapter.items = state.predictions
                predictionAdapter.notifyDataSetChanged()
                binding.listView.isVisible = state.predictions.isNotEmpty()
            }
            MileTorViewState.Error -> binding.toast.show(R.string.error_general, null, null)
            else -> Unit
        }
    }

    /** One marker per station, titled with its name, its pin drawn by MapPinFactory. */
    private fun showMarkers() {
        val map = googleMap ?: return
        map.clear()
        stations.forEach {
            val pin = MapPinFactory.createPinForStation(requireContext(), it)
            map.addMarker(
                MarkerOptions().position(LatLng(it.latitude, it.longitude)).title(it.name)
                    .icon(BitmapDescriptorFactory.fromBitmap(pin.bitmap))
                    .anchor(ResourcesCompat.getFloat(resources, pin.xAnchor), ResourcesCompat.getFloat(resources, pin.yAnchor))
            )
        }
    }

    override fun onStationClick(station: StationItem) {
        val action = StationDetailAction(station, lastLocation())
        findNavController().safeNavigate(action.actionId, action.arguments, null, null)
    }

    /** Shows the chosen place's name in the search field and the stations around it. */
    override fun onPredictionClick(prediction: AutocompletePrediction) {
        val binding = binding ?: return
        binding.listView.isVisible = false
        ignoreTextChanges = true
        binding.searchEditText.setText(prediction.getPrimaryText(null))
        ignoreTextChanges = false
        viewModel.showPlace(prediction, lastLocation())
    }

    /** The device's last known position, when location may be read. */
    fun lastLocation(): Location? {
        val context = context ?: return null
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            return null
        }
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** Argument: the offer id of the coupon whose stations alone the finder shows. */
        const val COUPON_ID = "couponId"
    }
}

/** The place predictions: the place's name and, below it, its region (PredictionBinder), a tap picks the place. */
private fun predictionListAdapter(listener: PredictionListener) = ListDelegationAdapter<List<Any>>(
    adapterDelegate<AutocompletePrediction, Any>(android.R.layout.simple_list_item_2, PredictionMatcher) {
        bind(PredictionBinder(findViewById(android.R.id.text1), this, findViewById(android.R.id.text2), listener))
    }
)

private fun bindMileTor(view: View) = FragmentMileTorBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.stationList),
    view.findViewById(R.id.resultList),
    view.findViewById(R.id.refreshLayout),
    view.findViewById(R.id.toast),
    view.findViewById(R.id.fab),
    view.findViewById(R.id.textView),
    view.findViewById(R.id.container),
    view.findViewById(R.id.frame),
    view.findViewById(R.id.secondFab),
    view.findViewById(R.id.secondTextView),
    view.findViewById(R.id.secondToast),
    view.findViewById(R.id.thirdToast),
    view.findViewById(R.id.searchEditText),
    view.findViewById(R.id.emptyText),
    view.findViewById(R.id.listView),
    view.findViewById(R.id.divider),
    view.findViewById(R.id.secondRefreshLayout),
)
