package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SFMC SDK ready listener that delegates to [PushTokenLogger].
 *
 * Called when the SDK becomes ready.
 * Chains to the push module ready listener to log the push token
 * and enable push messaging when permitted.
 */
class SdkInitializedListener(private val manager: MarketingCloudManager) : SFMCSdkReadyListener {
    /** Requests the push module through SFMC SDK and delegates to push token logger. */
    override fun ready(sdk: SFMCSdk) {
        // A new PushTokenLogger per ready call, bound to the manager whose context is used for the
        // permission check.
        sdk.mp(PushTokenLogger(manager))
    }
}
