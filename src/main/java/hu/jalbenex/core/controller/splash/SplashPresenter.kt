package hu.jalbenex.core.controller.splash

import android.content.Intent
import android.os.Build
import deeplink.SplashData
import deeplinkinfo.LinkInfo
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Answers the splash screen's questions about the device, the user and the launch.
 */
class SplashPresenter @Inject constructor(
    private val persistentDataSource: PersistentDataSource,
    private val customerInteractor: CustomerInteractor,
) {

    /** Whether someone is signed in on this device. */
    fun isSignedIn(): Boolean = persistentDataSource.tokenId() != null

    /**
     * Whether the device looks rooted: a build signed with test keys, or an su binary in one of
     * the usual places.
     */
    fun isDeviceRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it).exists() }
    }

    /**
     * Loads the signed-in customer and keeps it (the main screen reads its fraud status and employee status);
     * answers whether the customer has yet to accept the current terms or privacy notice. Without an answer
     * (offline, an error) the app starts as before.
     */
    suspend fun loadCustomer(): Boolean = withContext(Dispatchers.IO) {
        val result = customerInteractor.getCustomer(forceRefresh = true)
        if (result is NetworkInteractorResult.Success) {
            persistentDataSource.keepCustomer(result.data)
            result.data.termsAccepted == false || result.data.privacyNoticeAccepted == false
        } else {
            false
        }
    }

    /** The deep link the app was launched with, or null when it was launched plainly. */
    fun splashData(intent: Intent): SplashData? =
        intent.data?.let { SplashData(LinkInfo(it.toString())) }

    private companion object {
        val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
        )
    }
}
