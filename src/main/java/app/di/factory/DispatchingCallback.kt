package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import hu.jalbenex.core.ui.common.RemoteCheckBox
import timber.log.Timber

/**
 * Dispatching callback shared by two callers:
 *
 * - kind = 0: handles the SFMC SDK [InitializationStatus]. On success it requests the
 *   SDK for the [MarketingCloudManager] target and registers its stored contact key;
 *   on failure it logs the error.
 * - any other kind: sets the received string as the text of the [RemoteCheckBox] target.
 */
class DispatchingCallback(
    /** MarketingCloudManager (kind=0) or RemoteCheckBox (otherwise). */
    private val target: Any,
    /** 0 = SFMC SDK init status dispatch, otherwise text update. */
    private val kind: Int) :
    (Any?) -> Unit {
    /** Dispatches to the appropriate handler based on [kind] and argument type. */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with an argument that is not an
                // InitializationStatus.
                val status = p1 as InitializationStatus
                // Only 1 and -1 are handled; any other status value does nothing.
                when (status.status) {
                    1 -> {
                        SFMCSdk.Companion.requestSdk(SdkInitializedListener(target as MarketingCloudManager))
                        val contactKey = (target as MarketingCloudManager).contactKey
                        // An empty key is skipped so no blank contact key is registered; the push
                        // token listener still runs.
                        if (contactKey.length != 0) {
                            SFMCSdk.Companion.requestSdk(ContactKeySdkListener(contactKey))
                        }
                    }
                    -1 -> {
                        Timber.tag("MARKETING_CLOUD_MANAGER")
                        Timber.d("SDK initialization failed")
                    }
                }
            }
            else -> {
                // Every non-zero kind needs a String argument and a RemoteCheckBox target, or a
                // cast throws.
                val html = p1 as String
                (target as RemoteCheckBox).text = html
            }
        }
    }
}
