package app.di.factory

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import timber.log.Timber

/**
 * Push module ready listener that logs the device push token.
 *
 * On Android 13+, enables push messaging if the notification
 * permission has already been granted.
 */
class PushTokenLogger(private val manager: MarketingCloudManager) : PushModuleReadyListener {
    /** Logs push token and enables push messaging if POST_NOTIFICATIONS permission is granted. */
    override fun ready(module: PushModuleInterface) {
        Timber.tag("MARKETING_CLOUD_MANAGER")
        Timber.v("Device push token: ${module.pushMessageManager.pushToken}")
        // Below Android 13 push is not enabled here; on 13 and above only if POST_NOTIFICATIONS is
        // already granted. No permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(manager.context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            module.pushMessageManager.enablePush()
        }
    }
}
