package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SFMC SDK ready listener that delegates to [ContactKeySetter].
 *
 * Called when the SDK becomes ready.
 * Chains to the push module ready listener to set the contact key on the registration manager.
 */
class ContactKeySdkListener(
    /** The contact key to set on the SFMC SDK. */
    private val contactKey: String) :
    SFMCSdkReadyListener {
    /** Requests the push module through SFMC SDK and delegates to contact key setter. */
    override fun ready(sdk: SFMCSdk) {
        // The key is captured at construction; later changes to the stored key do not affect this
        // request.
        sdk.mp(ContactKeySetter(contactKey))
    }
}
