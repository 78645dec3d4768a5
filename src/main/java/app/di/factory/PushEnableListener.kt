package app.di.factory

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Push module ready listener that enables push messaging.
 *
 * Called when the push module is ready. Activates the SFMC push message
 * manager to start receiving push notifications.
 */
class PushEnableListener : PushModuleReadyListener {
    /** Enables push messaging through the SFMC push message manager. */
    override fun ready(module: PushModuleInterface) {
        // Enables push with no Android version or notification permission check.
        module.pushMessageManager.enablePush()
    }
}
