package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SFMC SDK ready listener that delegates to [PushEnableListener].
 *
 * Called when the SDK becomes ready.
 * Chains to the push module ready listener to enable push messaging.
 */
class PushSdkReadyListener : SFMCSdkReadyListener {
    /** Requests the push module through SFMC SDK and delegates to push enabler. */
    override fun ready(sdk: SFMCSdk) {
        // Push is enabled here without the notification permission check that PushTokenLogger
        // makes.
        sdk.mp(PushEnableListener())
    }
}
