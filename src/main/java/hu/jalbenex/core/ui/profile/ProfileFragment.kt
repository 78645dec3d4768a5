/*
 * The profile tab shows ProfileViewModel's rows in a RecyclerView through a delegation adapter,
 * with one delegate per row type. Ready replaces the rows; Error and ShowError show toasts.
 * SignedOutEvent clears the customer and restarts at SplashActivity in a fresh task. Turning
 * biometric unlock on takes several steps. The row's toggle opens the credentials dialog, and its
 * PIN comes back as a fragment result for the view model to check. A SetUpBiometrics event then
 * runs the biometric prompt, and the rows are redrawn after each outcome.
 */
package hu.jalbenex.core.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.ProfilePreDrawListener
import app.profile.ProfileRefreshListener
import app.profile.ProfileState
import app.profile.SignOutAction
import app.settings.BiometricsPredicate
import app.settings.BiometricsSettingDelegate
import app.settings.ThemeSelectorPredicate
import app.settings.ThemeSettingDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.databinding.FragmentProfileBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.biometrics.BiometricsCredentialsDialog
import hu.jalbenex.core.domain.delegate.profile.ProfileBlockObject
import hu.jalbenex.core.domain.delegate.profile.communicationChannelDelegate
import hu.jalbenex.core.domain.delegate.profile.defaultProfileBlockDelegate
import hu.jalbenex.core.domain.delegate.profile.dividerDelegate
import hu.jalbenex.core.domain.delegate.profile.headerDelegate
import hu.jalbenex.core.domain.delegate.profile.profileMenuItemDelegate
import hu.jalbenex.core.domain.delegate.profile.signOutDelegate
import hu.jalbenex.core.domain.model.profile.Biometrics
import hu.jalbenex.core.domain.model.profile.ThemeSelector
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.ui.common.dialog.YesNoDialog

/**
 * The profile tab: the menu of the signed-in customer's settings, pull to refresh. Sign-out asks
 * first, then starts the app anew.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileViewState, FragmentProfileBinding>(::bindProfile) {

    override val viewModel: ProfileViewModel by viewModels()

    /**
     * Assigned in onViewCreated before the binding is checked, so render and onEvent find it once
     * a view exists.
     */
    private lateinit var adapter: ListDelegationAdapter<List<ProfileBlockObject>>

    override fun getLayoutRes(): Int = R.layout.fragment_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until startPostponedEnterTransition is called for this
        // fragment.
        postponeEnterTransition()
        view.viewTreeObserver.addOnPreDrawListener(ProfilePreDrawListener(this))
        // Each row object is matched to the first delegate that accepts it. The theme and
        // biometrics rows are chosen by their predicates. The channel row sends a picked channel
        // to changeCommunicationChannel and reports failures through showError. Menu items
        // navigate with the destination id and arguments that the view model gave them, so
        // action-based entries work too, such as refer a friend and the survey.
        adapter = ListDelegationAdapter(
            headerDelegate(),
            dividerDelegate(),
            adapterDelegate<ThemeSelector, ProfileBlockObject>(
                R.layout.list_item_settings_theme,
                ThemeSelectorPredicate,
                block = ThemeSettingDelegate(viewModel.listenerHolder.persistentDataSource),
            ),
            adapterDelegate<Biometrics, ProfileBlockObject>(
                R.layout.list_item_settings_biometrics,
                BiometricsPredicate,
                block = BiometricsSettingDelegate(::onBiometricsToggled),
            ),
            communicationChannelDelegate(viewModel.listenerHolder.analytics, ::showError, viewModel::changeCommunicationChannel),
            profileMenuItemDelegate { destination, arguments -> findNavController().navigate(destination, arguments) },
            signOutDelegate(),
            defaultProfileBlockDelegate(),
        )
        // The adapter is built before this check, so it exists even when there is no binding.
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(ProfileRefreshListener(this))
        // Back from a screen opened from the menu (personal data's phone), the rows show the customer as now.
        if (viewModel.viewState is Ready) viewModel.reloadCustomer()
        // The rows show their dialogs with the activity's fragment manager; the answer comes back there.
        requireActivity().supportFragmentManager.setFragmentResultListener(YesNoDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            if (result.getBoolean(YesNoDialog.KEY_POSITIVE)) {
                // Only a positive answer acts here. A negative answer, or a bundle without the
                // key, does nothing, because getBoolean then returns false.
                SignOutAction(this).invoke()
            }
        }
        // The credentials dialog is shown on childFragmentManager (see onBiometricsToggled), so
        // its result is heard there. A missing PIN arrives as null, and the view model then only
        // redraws the rows.
        childFragmentManager.setFragmentResultListener(BiometricsCredentialsDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            viewModel.checkPinForBiometrics(result.getString(BiometricsCredentialsDialog.KEY_PIN))
        }
    }

    override fun render(state: ProfileViewState) {
        val binding = binding ?: return
        // While pull-to-refresh is running, its own spinner stands in for the full-screen overlay.
        val refreshing = binding.refreshLayout.isRefreshing
        // The overlay also covers any state that is a ProfileState, not only Loading.
        binding.loadingOverlay.root.isVisible = !refreshing && (state is Loading || state is ProfileState)
        // Init and Loading need nothing beyond the overlay line above.
        when (state) {
            is Ready -> {
                binding.refreshLayout.isRefreshing = false
                adapter.items = state.blocks
                // The whole list is swapped at once, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
            Error -> {
                binding.refreshLayout.isRefreshing = false
                // Rows from an earlier Ready stay on screen under the toast.
                showError(R.string.error_general)
            }
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            is ProfileViewModel.ShowError -> {
                // The message comes from the view model, for example pin_blocked when no PIN
                // attempts remain.
                showError(event.messageRes)
                // The rows show the settings as kept again, not a channel the backend did not take.
                adapter.notifyDataSetChanged()
            }
            ProfileViewModel.SignedOutEvent -> {
                // Clears the tokens and stored customer data first, so nothing of this customer
                // survives into the new task.
                viewModel.signOut()
                // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot
                // return to signed-in screens.
                startActivity(
                    Intent(requireContext(), SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                )
                requireActivity().finish()
            }
            is ProfileViewModel.SetUpBiometrics -> setUpBiometrics(event.hashedPin)
            else -> super.onEvent(event)
        }
    }

    /** On: the PIN is asked first; off: biometric unlock is forgotten. */
    private fun onBiometricsToggled(on: Boolean) {
        if (on) {
            // The dialog is shown on childFragmentManager, where onViewCreated listens for its
            // PIN.
            BiometricsCredentialsDialog.newInstance(childFragmentManager).show(childFragmentManager, BIOMETRICS_TAG)
        } else {
            // This clears the kept PIN data and its key, then redraws the rows.
            viewModel.turnOffBiometrics()
        }
    }

    private fun setUpBiometrics(hashedPin: String) {
        try {
            // The success callback hands the prompt's result and the hashed PIN to
            // biometricsSetUp. The other two callbacks only call showRows, which rebuilds the rows
            // from the view model's current data.
            viewModel.biometricPromptHelper.setupBiometric(
                this,
                viewModel.cryptographyManagerHelper.getCryptoObject(),
                { viewModel.biometricsSetUp(it, hashedPin) },
                viewModel::showRows,
                { _, _ -> viewModel.showRows() },
                BiometricPromptScreenConfiguration.SETUP,
            )
        } catch (e: Exception) {
            // No usable key: it is dropped and the row stays off.
            viewModel.cryptographyManagerHelper.deleteKey()
            // Redrawing sets the biometrics row back to what is stored now.
            viewModel.showRows()
        }
    }

    private fun showError(messageRes: Int) {
        // The message resource is shown as a toast; the two null arguments leave its other options
        // unset.
        binding?.toast?.show(messageRes, null, null)
    }
}

/**
 * The tag the credentials dialog is shown under in childFragmentManager.
 */
private const val BIOMETRICS_TAG = "biometricsCredentials"

/**
 * The binding's arguments are positional and must follow FragmentProfileBinding's constructor
 * order. The overlay is wrapped in LoadingFullScreenBinding.
 */
private fun bindProfile(view: View) = FragmentProfileBinding(
    view as FrameLayout,
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById(R.id.loadingOverlay)),
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.refreshLayout),
    view.findViewById(R.id.secondToast),
)
