/*
 * Exposes as LiveData whether GPS or fused location is enabled. The value is seeded at
 * construction and then refreshed by a receiver for provider-change broadcasts that is registered
 * in init.
 */
package com.brilabex.driving.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

import androidx.lifecycle.MutableLiveData

internal class LocationProviderReceiver(private val context: Context) {

    val isLocationProviderEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(isLocationProviderEnabled())

    init {
        context.registerReceiver(
            object : BroadcastReceiver() {
                // Runs on the main thread since no handler is given, which lets it assign
                // LiveData.value directly.
                override fun onReceive(context: Context, intent: Intent) {
                    intent.action?.let {
                        Regex(LocationManager.PROVIDERS_CHANGED_ACTION).matches(it).let { changeLocationReceived ->
                            if (changeLocationReceived) {
                                val enabled = isLocationProviderEnabled()
                                // Assigns only when the state differs, so observers see
                                // transitions rather than every broadcast.
                                if (enabled != isLocationProviderEnabledLiveData.value) {
                                    isLocationProviderEnabledLiveData.value = enabled
                                }
                            }
                        }
                    }
                }
            }, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
    }

    /**
     * Either provider being on counts as enabled; a missing LocationManager or any exception
     * reports false.
     */
    private fun isLocationProviderEnabled(): Boolean =
        try {
            (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
                it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.FUSED_PROVIDER)
            } ?: false
        } catch (e: Exception) {
            false
        }
}
