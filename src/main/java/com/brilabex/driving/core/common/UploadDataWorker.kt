/*
 * Base for WorkManager coroutine workers that upload data. The base doWork resolves auth headers
 * and the current user, then hands off to the subclass's doWork(user). Configuration comes from
 * the observable value or from saved preferences at construction. A missing auth source yields
 * retry, a header failure yields failure, and in test mode the check throws before any work.
 */
package com.brilabex.driving.core.common

import android.content.Context
import androidx.annotation.CallSuper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.brilabex.driving.Configuration
import com.brilabex.driving.Driving
import com.brilabex.driving.LibSettings
import com.brilabex.driving.ObservableConfiguration
import com.brilabex.driving.core.auth.AuthBuildHeadersException
import com.brilabex.driving.core.auth.BrilabexAuth
import com.brilabex.driving.core.auth.awaitHeaders
import com.brilabex.driving.core.user.UserManager
import com.brilabex.driving.core.user.User

abstract class UploadDataWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    val configuration: Configuration =
        ObservableConfiguration.getValue() ?: Configuration.createFromPrefs(context)

    /**
     * Set by doWork before doWork(user) runs; reading it earlier throws.
     */
    lateinit var authHeaders: Map<String, String>
        private set

    @CallSuper
    override suspend fun doWork(): Result {
        check(!Driving.isTestModeEnabled())

        val settings = LibSettings.get(context)

        // The running Driving instance's auth takes priority; the internal auth is built only when
        // settings allow it.
        val auth = Driving.getNullableInstance()?.brilabexAuth
            ?: if (settings.useInternalBrilabexAuth) BrilabexAuth.create(context, settings) else null

        if (auth == null) {
            Logger.logW("Injected Auth is not available, ${dataDescription} will be sent later.")
            return Result.retry()
        }

        authHeaders = try {
            auth.awaitHeaders()
        } catch (e: AuthBuildHeadersException) {
            Logger.logE("Auth.buildHeaders failed with code: ${e.errorCode}; message: ${e.message}")
            return Result.failure()
        }

        val user = UserManager.currentUser

        return doWork(user)
    }

    internal abstract suspend fun doWork(user: User): Result

    abstract val dataDescription: String
}
