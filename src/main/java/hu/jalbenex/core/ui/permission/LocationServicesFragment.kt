/*
 * Shows an onboarding screen that asks for location access and reports the permission state to
 * analytics. onViewCreated passes this fragment to the click listeners on the allow button and the
 * skip text. track reads the current fine, background and coarse grants and logs them with a
 * status chosen by the caller. proceed uses the isSignUp navigation argument to pick the next
 * step: the notification screen during sign-up, otherwise the main activity.
 */
package hu.jalbenex.core.ui.permission

import hu.jalbenex.core.util.analytics.AnalyticsManager
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.factory.MarketingCloudManager
import app.di.factory.PermissionRequester
import hu.jalbenex.core.databinding.FragmentLocationServicesBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import javax.inject.Inject
import ui.permission.location.LocationPermissionClickListener
import ui.permission.location.LocationSettingsClickListener

class LocationServicesFragment : Hilt_LocationServicesFragment<FragmentLocationServicesBinding>(FragmentLocationServicesBinding::bind) {

    @Inject
    lateinit var marketingCloudManager: MarketingCloudManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var mainIntent: Intent
    private val navArgs: LocationServicesFragmentArgs by navArgs()
    val permissionRequester = PermissionRequester(this)

    fun track(status: LocationSelectedEvent.Status) {
        // checkSelfPermission returns 0 for PackageManager.PERMISSION_GRANTED, so each flag is
        // true only when that permission is currently granted.
        val fine = 0 == ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val context = requireContext()
        // Before Android 10 there is no separate background permission, so fine location stands in for it
        val background = 0 == if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        val coarse = 0 == ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The origin is always onboarding, even when the flow is not a sign-up.
        val origin = LocationSelectedEvent.Location.onboarding

        analyticsManager.logStrictEvent(LocationSelectedEvent(fine, background, coarse, origin, status))
    }

    fun proceed() {
        // When isSignUp is true the user stays inside the navigation graph; otherwise onboarding
        // ends here.
        if (navArgs.isSignUp) {
            findNavController().navigate(R.id.go_to_notification_services)
        } else {
            // Finishing the host activity first keeps it off the back stack, so pressing back on
            // the main screen does not return here. If activity is null, only startActivity runs.
            activity?.finish()
            startActivity(mainIntent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_location_services, container, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreenName(requireActivity(), ScreenName.ENABLE_LOCATION_SERVICES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no binding is available, no click listeners are attached and both controls do
        // nothing.
        val binding = binding ?: return
        binding.allowButton.setOnClickListener(LocationPermissionClickListener(this, 0))
        binding.skipText.setOnClickListener(LocationSettingsClickListener(this))
    }

}
