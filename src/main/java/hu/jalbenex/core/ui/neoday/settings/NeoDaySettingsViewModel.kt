/*
 * Chooses a settings state with one SDK check and one SDK call. load reports NotSignedIn at once
 * when the SDK has no sign-in. Otherwise it creates the settings view controller in viewModelScope
 * and moves to SettingsReady or SettingsError. The controller is kept in a Compose state beside
 * the view state.
 */
package hu.jalbenex.core.ui.neoday.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.evvorix.neodaysdk.NeoDaySDK
import com.evvorix.neodaysdk.classes.NeoDayViewController
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the NeoDay SDK's settings view (the user's NeoDay profile and cards) when a NeoDay sign-in
 * is active.
 */
@HiltViewModel
class NeoDaySettingsViewModel @Inject constructor() : CoreViewModel<NeoDaySettingsViewState>(SettingsLoading) {

    /**
     * Stored before SettingsReady is set, so a reader in that state sees it.
     */
    val settingsViewController: MutableState<NeoDayViewController?> = mutableStateOf(null)

    fun load() {
        // Checked synchronously; no coroutine is started without a sign-in.
        if (!NeoDaySDK.isSignedIn) {
            setState(NotSignedIn)
            return
        }
        viewModelScope.launch {
            try {
                settingsViewController.value = NeoDaySDK.createSettingsViewController()
                setState(SettingsReady)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not shown as an error.
                throw e
            } catch (e: Exception) {
                // Falls back to the exception's class name when it has no message.
                setState(SettingsError(e.message ?: e::class.java.simpleName))
            }
        }
    }
}
