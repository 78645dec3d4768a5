/*
 * Walks the user through granting location permission for Brilabex, choosing the prompt text and
 * the permission to request by Android version. Pressing next sets hasSeenPrompt and launches a
 * system request. The result callback only raises awaitingPermissionResult, and onResume reads the
 * real grants through handlePermissionResult. A background grant (or fine below Q) leads to
 * navigateAfterPermission, while fine alone switches the screen to its always-allow text. Close,
 * cancel and a full grant all end in navigateAfterPermission, which either starts brilabexManager
 * and pops this screen or opens the battery-optimization screen.
 */
package hu.jalbenex.core.ui.brilabex.locationpermission

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import cz.ixnorel.move.R
import ho.FragmentUtils
import ho.NavigationUtils
import ho.PermissionUtil
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import ip.BaseBindingFragment
import javax.inject.Inject
import mb.ClickUtils
import pt.BrilabexManager
import sn.FragmentBrilabexLocationPermissionBinding

class BrilabexLocationPermissionFragment :
    BaseBindingFragment<FragmentBrilabexLocationPermissionBinding>(FragmentBrilabexLocationPermissionBinding::bind) {

    /**
     * Set by the inject call in onCreate, so it must not be read before that call runs.
     */
    @Inject
    lateinit var brilabexManager: BrilabexManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Becomes true once next is pressed and gates the deny event logged by cancel, so a cancel
     * with no prompt shown logs nothing.
     */
    var hasSeenPrompt = false
    /**
     * Carries a pending result from the launcher callback to onResume. It is set whatever the user
     * chose and cleared when consumed, so an ordinary resume skips the permission checks.
     */
    var awaitingPermissionResult = false

    /**
     * Registered as a property initializer, which meets the Activity Result API rule that
     * registration happen before the fragment is created.
     */
    val singlePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The granted Boolean is ignored here; grants are re-read from the system on resume.
            awaitingPermissionResult = true
        }

    val multiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            awaitingPermissionResult = true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected managers are set before any later
        // lifecycle step.
        FragmentUtils.getAppComponent(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_brilabex_location_permission, container, false)

    override fun onResume() {
        super.onResume()
        // The system permission dialog pauses this fragment, so closing it resumes the fragment
        // and tracks the screen again.
        FragmentUtils.trackScreen(this, ScreenName.BRILABEX_LOCATION_SERVICES)
        handlePermissionResult()
    }

    /**
     * Example on Android 12: the user grants fine but not background, so hasBackground is false
     * and hasFine is true, and updateOnboardingText shows the always-allow text. The next press
     * then asks for background. With nothing granted, the screen stays as it was.
     */
    private fun handlePermissionResult() {
        if (!awaitingPermissionResult) return
        awaitingPermissionResult = false
        val context = requireContext()
        // Below Q there is no separate background permission, so fine alone counts as enough to
        // continue.
        val hasBackground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        }
        if (hasBackground) {
            navigateAfterPermission()
        } else {
            val hasFine = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            if (hasFine) updateOnboardingText()
        }
    }

    /**
     * Sets the title to the always-allow string on every call, even when fine is not granted. The
     * description changes only on R and on S or later. On Q, reached through
     * handlePermissionResult once fine is granted, the title and animations change but the Q
     * description stays.
     */
    fun updateOnboardingText() {
        binding.title.text =
            FragmentUtils.getRemoteString(R.string.badge_brilabex_onboarding_always_allow_title, this, false)

        val context = requireContext()
        val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

        if (hasFine) {
            // Once fine is granted, the disclaimer is hidden and animationTwo replaces
            // animationOne.
            binding.disclaimer.isVisible = false
            binding.animationTwo.isVisible = true
            binding.animationOne.isVisible = false

            // This when has no else branch, so Q and lower keep whatever description is already
            // set.
            when {
                Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                    binding.description.text =
                        FragmentUtils.getRemoteString(
                            R.string.badge_brilabex_onboarding_always_allow_description_android_11,
                            this,
                            false,
                        )
                    binding.description.highlightText(
                        R.string.badge_brilabex_onboarding_always_allow_description_android_11_highlight,
                    )
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    binding.description.text =
                        FragmentUtils.getRemoteString(
                            R.string.badge_brilabex_onboarding_always_allow_description_android_12,
                            this,
                            false,
                        )
                    binding.description.highlightText(
                        R.string.badge_brilabex_onboarding_always_allow_description_android_12_highlight,
                    )
                }
            }
        } else {
            // Fine location not granted yet
            when {
                Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                    binding.description.text =
                        FragmentUtils.getRemoteString(
                            R.string.badge_brilabex_onboarding_location_access_description_android_11,
                            this,
                            false,
                        )
                    binding.description.highlightText(
                        R.string.badge_brilabex_onboarding_location_access_description_android_11_highlighted,
                    )
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    binding.description.text =
                        FragmentUtils.getRemoteString(
                            R.string.badge_brilabex_onboarding_location_access_description_android_12,
                            this,
                            false,
                        )
                    binding.description.highlightText(
                        R.string.badge_brilabex_onboarding_location_access_description_android_12_highlighted,
                    )
                }
            }
        }
    }

    /**
     * Exactly one of three nextButton handlers is installed, depending on the SDK level. Close and
     * cancel are wired the same way on every version.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when {
            // Calling updateOnboardingText here lets a user who already has fine location see the
            // always-allow text right away.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                updateOnboardingText()
                // The permission to request is decided on each press rather than once, so the same
                // button first asks for fine and then, after fine is granted, asks for background.
                ClickUtils.setOnSafeClickListener(binding.nextButton) {
                    hasSeenPrompt = true
                    // Fine location is requested first, background on a later press. Whatever the
                    // system grants is read back in onResume, not from this callback.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        singlePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        singlePermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }
            }

            // Q and lower set their description here directly, because updateOnboardingText has no
            // branch for them.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                binding.description.text =
                    FragmentUtils.getRemoteString(
                        R.string.badge_brilabex_onboarding_location_access_description_android_10,
                        this,
                        false,
                    )
                binding.description.highlightText(
                    R.string.badge_brilabex_onboarding_location_access_description_android_10_highlighted,
                )
                ClickUtils.setOnSafeClickListener(binding.nextButton) {
                    hasSeenPrompt = true
                    // On Q only background location is requested here. onResume then checks
                    // background first and fine as a fallback.
                    singlePermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }

            else -> {
                // Android 9 and lower have no background permission, so only fine location is
                // requested.
                binding.description.text =
                    FragmentUtils.getRemoteString(
                        R.string.badge_brilabex_onboarding_location_access_description_android_9,
                        this,
                        false,
                    )
                binding.description.highlightText(
                    R.string.badge_brilabex_onboarding_location_access_description_android_9_highlighted,
                )
                ClickUtils.setOnSafeClickListener(binding.nextButton) {
                    hasSeenPrompt = true
                    singlePermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }

        // Close skips the analytics event and goes straight to the same exit path as a grant.
        ClickUtils.setOnSafeClickListener(binding.closeIcon) {
            navigateAfterPermission()
        }
        ClickUtils.setOnSafeClickListener(binding.cancelButton) {
            // The flag is reset after logging, so the event is logged at most once for each press
            // of next.
            if (hasSeenPrompt) {
                trackPermissionSelection(allowed = false)
                hasSeenPrompt = false
            }
            navigateAfterPermission()
        }
    }

    /**
     * Reached from close, from cancel and after background location is granted. All three share
     * the battery-optimization check.
     */
    fun navigateAfterPermission() {
        val context = requireContext()
        // Brilabex starts only when battery optimization is already ignored. Otherwise the user is
        // sent to the battery-optimization screen first, and this screen stays on the back stack.
        if (PermissionUtil.isIgnoringBatteryOptimizations(context)) {
            brilabexManager.start()
            // Popping the back stack removes this screen once Brilabex has started.
            findNavController().popBackStack()
        } else {
            NavigationUtils.navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_brilabex_location_permission_to_brilabex_disable_battery_optimization),
            )
        }
    }

    /**
     * Logs the grant state at the moment of the call, not what was last requested. In this file it
     * is only called with allowed = false, from cancel. It returns silently when the fragment has
     * no context.
     */
    fun trackPermissionSelection(allowed: Boolean) {
        val context = context ?: return
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // Background is treated as equal to fine below Q, matching the check in onResume.
        val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        }
        // ACCESS_COARSE_LOCATION is reported as the approximate flag.
        val approximate =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        // The event combines the three grant flags with the badges location and a status taken
        // from allowed.
        analyticsManager.logStrictEvent(
            LocationSelectedEvent(
                fine,
                background,
                approximate,
                LocationSelectedEvent.Location.badges,
                if (allowed) {
                    LocationSelectedEvent.Status.allow
                } else {
                    LocationSelectedEvent.Status.deny
                },
            ),
        )
    }
}
