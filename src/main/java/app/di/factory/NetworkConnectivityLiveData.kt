/*
 * Publishes whether the default network is validated, as a debounced Boolean. onActive seeds the
 * value from the current active network and registers the callback. Each later capability change
 * or loss goes through updateConnectivityState. onInactive unregisters the callback and drops any
 * pending update.
 */
package app.di.factory

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class NetworkConnectivityLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var refreshJob: Job? = null

    /**
     * The callback must be a single shared instance, because onInactive unregisters the same
     * object that onActive registered.
     */
    private val networkCallback by lazy {
        app.dashboard.actions.SetFraudLevelYellowAction(this, 1).invoke() as NetworkStateCallback
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        connectivityManager.apply {
            val initialActiveNetwork = connectivityManager.activeNetwork
            // getNetworkCapabilities gives null when there is no active network, and `== true`
            // turns that into false.
            updateConnectivityState(
                    getNetworkCapabilities(initialActiveNetwork)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)

            registerDefaultNetworkCallback(networkCallback)
        }
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        refreshJob?.cancel()
    }

    // Debounces connectivity changes before publishing them
    internal fun updateConnectivityState(isConnected: Boolean) {
        // Cancelling the pending job means only the last state reported within 300 ms is
        // published. For example, false then true 100 ms apart posts only true.
        refreshJob?.cancel()
        refreshJob = GlobalScope.launch {
            delay(300L)
            // value starts as null, so the first result is always posted, and later identical
            // states are not reposted.
            if (value != isConnected) {
                // postValue is used because the coroutine runs off the main thread.
                postValue(isConnected)
            }
        }
    }

    /** The default network's callback (SetFraudLevelYellowAction makes it for the lazy above). */
    class NetworkStateCallback(private val liveData: NetworkConnectivityLiveData) : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
        ) {
            Timber.d("[$network] - network capability changed: $networkCapabilities")
            // Only a validated network counts as connected, so a network without internet access
            // reports false.
            val isConnectionValid = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            liveData.updateConnectivityState(isConnectionValid)
        }

        override fun onLost(network: Network) {
            liveData.updateConnectivityState(false)
        }
    }
}
