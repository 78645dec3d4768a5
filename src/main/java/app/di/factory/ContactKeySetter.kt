package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Push module ready listener that sets the contact key on the registration manager.
 *
 * Called when the push module is ready. Commits the provided
 * contact key to the SFMC registration manager.
 */
class ContactKeySetter(
    /** The contact key to register with the SFMC SDK. */
    private val contactKey: String) :
    PushModuleReadyListener {
    /** Sets and commits the contact key on the SDK registration manager. */
    override fun ready(module: PushModuleInterface) {
        // The key is set and committed on the same editor, so it is submitted in one commit.
        module.registrationManager.edit().apply {
            setContactKey(contactKey)
            commit()
        }
    }
}
