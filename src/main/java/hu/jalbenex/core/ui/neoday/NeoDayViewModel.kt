/*
 * Runs the NeoDay sign-in once per view model and reports its progress through the view state.
 * requestAuthentication launches a coroutine that initializes the SDK with a config from
 * sdkConfig, authenticates with the campaign id and optional code, and then creates the campaign's
 * view controller. Each step moves the state forward through InitializeSDK, LoadingTheScreen and
 * Ready. The controller itself reaches the screen through a Compose state, not through the view
 * state. The requested flag is the shared guard: it is set before the launch and cleared only on
 * failure, so a later call can retry.
 */
package hu.jalbenex.core.ui.neoday

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.evvorix.neodaysdk.NeoDaySDK
import com.evvorix.neodaysdk.classes.GatewayConfig
import com.evvorix.neodaysdk.classes.NeoDayLocale
import com.evvorix.neodaysdk.classes.NeoDaySDKConfig
import com.evvorix.neodaysdk.classes.NeoDayViewController
import com.evvorix.neodaysdk.features.campaigns.CampaignConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.ui.compose.component.common.toast.ToastData
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Signs the user in to a NeoDay campaign, sets the SDK up with the app's gateway settings and
 * hands the campaign's view controller to the screen.
 */
@HiltViewModel
class NeoDayViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
) : CoreViewModel<NeoDayViewState>(PreInit) {

    /**
     * Buffered, so a send suspends only once the buffer is full.
     */
    val toastChannel = Channel<ToastData>(Channel.BUFFERED)

    /**
     * Null until sign-in succeeds. It is filled before Ready is set, so a screen rendering Ready
     * finds it non-null.
     */
    val neoDayViewController: MutableState<NeoDayViewController?> = mutableStateOf(null)

    /** True while the SDK view's content is being reloaded over it. */
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * True from the first request until a failure clears it.
     */
    private var requested = false

    fun requestAuthentication(campaignId: String, code: String?) {
        // The screen asks again when it re-enters composition; one sign-in per view model.
        if (requested) return
        // Set before launching, so a second call made while the coroutine still runs returns at
        // once.
        requested = true
        viewModelScope.launch {
            try {
                setState(InitializeSDK)
                NeoDaySDK.initialize(context, sdkConfig())
                NeoDaySDK.authenticate(campaignId, code)
                setState(LoadingTheScreen)
                neoDayViewController.value = NeoDaySDK.createCampaignViewController(context, campaignId)
                // True when the navigation deep link intent is present in the saved state, meaning
                // this destination was opened from a deep link.
                setState(Ready(savedStateHandle.contains(NavController.KEY_DEEP_LINK_INTENT)))
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of
                // reaching the generic catch and showing an error.
                throw e
            } catch (e: Exception) {
                // Cleared so the next request runs the whole sequence again, starting from
                // initialize.
                requested = false
                // An exception without a message falls back to its class name, for example
                // IOException.
                setState(ErrorState(e.message ?: e::class.java.simpleName))
            }
        }
    }

    /**
     * Built on each request from the current default locale and string resources. The file
     * provider authority is the package name plus ".fileprovider", for example
     * com.example.app.fileprovider.
     */
    private fun sdkConfig(): NeoDaySDKConfig {
        val locale = Locale.getDefault()
        return NeoDaySDKConfig(
            preferredLocale = NeoDayLocale(locale.language, locale.country),
            preferredDateFormat = context.getString(R.string.neoday_date_format),
            fileProviderAuthority = "${context.packageName}.fileprovider",
            gatewayConfig = GatewayConfig(
                gateway = Uri.parse(context.getString(R.string.neoday_gateway_url)),
                clientId = context.getString(R.string.neoday_client_id),
                siteStyleId = context.getString(R.string.neoday_site_style_id),
            ),
            campaignConfig = CampaignConfig(),
        )
    }
}
