/*
 * This screen collects the user's consent. The next button hands the checkbox state to the view
 * model's accept, and the listener enables that button only while the box is checked. The view
 * model answers through one-shot events handled in onEvent. Accepted leads to a permission and
 * battery check that picks the next destination, and Failed shows an error toast. It also sends
 * view states, which render turns into a visible or hidden loading overlay. createViewModel builds
 * the view model from the application's injector factory.
 */
package hu.jalbenex.core.ui.brilabex.consent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import co.bridato.rainbowcake.base.OneShotEvent as ViewEvent
import co.bridato.rainbowcake.dagger.InjectorApplication
import cz.ixnorel.move.R
import ho.BatteryUtils
import ho.LinkSpan
import ho.setLoading
import ho.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.GatewayLinkType
import ip.BaseFragment
import hu.jalbenex.core.di.base.ViewModelScope
import mb.onClick
import sn.FragmentBrilabexConsentBinding
import ys.Loaded
import ys.Loading
import ys.ViewState

/**
 * Consent step of the Brilabex onboarding. After acceptance it routes to the location permission
 * screen or the battery optimization screen, or finishes when both are already in place.
 */
class BrilabexConsentFragment : BaseFragment<BrilabexConsentViewModel, FragmentBrilabexConsentBinding>(
    FragmentBrilabexConsentBinding::bind
) {

    override fun getLayoutResource(): Int = R.layout.fragment_brilabex_consent

    override fun onEvent(event: ViewEvent) {
        // The base handling runs first, and this screen's branches then add their own reactions to
        // the same event.
        super.onEvent(event)

        when (event) {
            BrilabexConsentViewModel.Accepted -> {

                val isIgnoringBatteryOptimizations =
                    BatteryUtils.isIgnoringBatteryOptimizations(requireContext())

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

                // Checked on its own because on Android 10 and later the background check above
                // does not cover fine location; below Android 10 both values come from the same
                // check and are always equal.
                val hasFineLocationPermission: Boolean =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                // Missing either location permission always leads to the location screen, whatever
                // the battery state. For example, on Android 12 with fine location granted,
                // background location denied and battery optimization already ignored, the third
                // branch is taken.
                if (isIgnoringBatteryOptimizations && hasFineLocationPermission && hasBackgroundLocationPermission) {
                    // Onboarding is marked complete before leaving, so it is recorded only when
                    // all three conditions hold.
                    viewModel.onboarding.complete()
                    findNavController().navigateUp()
                } else if (hasBackgroundLocationPermission && hasFineLocationPermission) {
                    findNavController().navigate(R.id.action_brilabex_consent_to_brilabex_disable_battery_optimization)
                } else {
                    findNavController().navigate(R.id.action_brilabex_consent_to_brilabex_location_permission)
                }
            }
            BrilabexConsentViewModel.Failed -> {
                binding.errorToast.show(R.string.support_general_error_message, null, null)
            }
        }
    }

    /**
     * Only Loading and Loaded change the overlay; any other ViewState leaves its visibility as it
     * was.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is Loading -> {
                binding.loadingView.root.visibility = View.VISIBLE
            }
            is Loaded -> {
                binding.loadingView.root.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen(ScreenName.BRILABEX_CONSENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(false)

        binding.nextButton.onClick {
            // Passes the current checkbox state, although the listener below enables the button
            // only while the box is checked; the button's enabled state before the first toggle
            // comes from the layout.
            viewModel.accept(binding.choiceBrilabexConsent.isChecked)
        }
        binding.choiceBrilabexConsent.setOnCheckedChangeListener { _, isChecked ->
            binding.nextButton.isEnabled = isChecked
        }

        // Highlights the more-info text and attaches a link span that points to the badges terms
        // and conditions.
        binding.moreInfoText.highlight(
            R.string.badge_brilabex_onboarding_consent_more_info_description_highlight,
            R.color.primary_1,
            LinkSpan(GatewayLinkType.BADGES_TERMS_AND_CONDITIONS, 0)
        )

        binding.closeIcon.onClick {
            findNavController().navigateUp()
        }

        // Cancel, like the close icon and the reason button, leaves without calling accept, so no
        // consent is sent and onboarding is not completed.
        binding.cancelButton.onClick {
            findNavController().navigateUp()
        }

        binding.reasonButton.onClick {
            findNavController().navigateUp()
        }
    }

    override fun createViewModel(): BrilabexConsentViewModel {
        // With the scope fixed to Default, the first branch is the one taken, and the view model
        // lives in this fragment's own ViewModelStore. The other branches would place it in the
        // parent fragment's or the activity's store, under the scope's key when one is set.
        val scope: ViewModelScope = ViewModelScope.Default
        // Throws IllegalStateException when the fragment has no context or the application is not
        // an InjectorApplication, so this must run only while the fragment is attached.
        val factory = (context?.applicationContext as? InjectorApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException("The Dagger based getViewModelFromFactory function requires an Application that inherits from RainbowCakeApplication")
        return when (scope) {
            ViewModelScope.Default -> ViewModelProvider(this, factory).get(BrilabexConsentViewModel::class.java)
            is ViewModelScope.ParentFragment -> {
                val key = scope.key
                if (key != null) {
                    ViewModelProvider(requireParentFragment(), factory).get(key, BrilabexConsentViewModel::class.java)
                } else {
                    ViewModelProvider(requireParentFragment(), factory).get(BrilabexConsentViewModel::class.java)
                }
            }
            is ViewModelScope.Activity -> {
                val key = scope.key
                if (key != null) {
                    ViewModelProvider(requireActivity(), factory).get(key, BrilabexConsentViewModel::class.java)
                } else {
                    ViewModelProvider(requireActivity(), factory).get(BrilabexConsentViewModel::class.java)
                }
            }
        }
    }
}
