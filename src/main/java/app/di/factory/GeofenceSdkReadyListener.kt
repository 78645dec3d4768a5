package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SFMC SDK ready listener that delegates to [GeofenceEnabler].
 *
 * Called when the SDK becomes ready.
 * Chains to the push module ready listener to enable geofence messaging.
 */
class GeofenceSdkReadyListener : SFMCSdkReadyListener {
    /** Requests the push module through SFMC SDK and delegates to geofence enabler. */
    override fun ready(sdk: SFMCSdk) {
        // Geofencing is enabled only after both the SDK and the push module report ready.
        sdk.mp(GeofenceEnabler())
    }
}
