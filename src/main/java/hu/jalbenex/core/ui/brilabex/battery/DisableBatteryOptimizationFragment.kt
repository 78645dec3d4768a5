/*
 * This screen asks the system to stop battery optimization for the app. The next button launches
 * the system request dialog for this package through an activity-result launcher. The close icon
 * simply pops back. The cancel button pops back if location access is already granted, and
 * otherwise moves on to the location permission screen. Injection runs in onCreate, and the view
 * is inflated from this screen's own layout.
 */
package hu.jalbenex.core.ui.brilabex.battery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import co.bridato.rainbowcake.dagger.ViewModelFactory
import cz.ixnorel.move.R
import ho.getComponent
import ho.setLoading
import ho.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import ip.BaseBindingFragment
import mb.onClick
import sn.FragmentDisableBatteryOptimizationBinding

class DisableBatteryOptimizationFragment :
    BaseBindingFragment<FragmentDisableBatteryOptimizationBinding>(
        FragmentDisableBatteryOptimizationBinding::bind
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so anything the superclass does during onCreate already sees
        // the injected members.
        getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Registered in a property initializer, so it happens while the fragment is constructed,
     * before it is created, as the Activity Result API requires; the callback does not read the
     * returned result.
     */
    val batteryOptimizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_disable_battery_optimization, container, false)

    override fun onResume() {
        super.onResume()
        trackScreen(ScreenName.BRILABEX_BATTERY_OPTIMIZATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(false)

        // Read once when the view is created; the click handler builds a "package:<name>" URI from
        // it, which tells the system dialog which app the request is for.
        val packageName = requireActivity().packageName
        binding.nextButton.onClick {
            batteryOptimizationLauncher.launch(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName"))
            )
        }

        binding.closeIcon.onClick {
            findNavController().navigateUp()
        }

        binding.cancelButton.onClick {
            // Background location is a separate permission only from Android 10 on
            val hasBackgroundLocationPermission: Boolean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                }

            // With location access in place the user just returns to the previous screen;
            // otherwise skipping battery optimization still leads on to the location permission
            // step.
            if (hasBackgroundLocationPermission) {
                findNavController().navigateUp()
            } else {
                findNavController().navigate(R.id.action_brilabex_disable_battery_optimization_to_brilabex_location_permission)
            }
        }
    }
}
