// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): the SDK entry point. Kotlin,
// because callers use its companion object (SFMCSdk.Companion.requestSdk) and pass a Kotlin function to configure.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(private val pushModule: PushModuleInterface?) {

    /** Hands the push module to [listener]; nothing happens when no push module was configured. */
    fun mp(listener: PushModuleReadyListener) {
        pushModule?.let { listener.ready(it) }
    }

    companion object {
        private const val TAG = "SFMCSdk"
        private val lock = Any()
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()
        @Volatile private var logLevel: LogLevel = LogLevel.ERROR
        @Volatile private var logListener: LogListener? = null

        @JvmStatic
        fun setLogging(level: LogLevel, listener: LogListener) {
            logLevel = level
            logListener = listener
        }

        private fun log(level: LogLevel, message: String) {
            if (level >= logLevel) logListener?.out(level, TAG, message, null)
        }

        /**
         * Sets up the configured modules and reports the outcome to [onInitialized]; then the
         * listeners that asked for the SDK before it was ready get it. A push module needs an
         * application id and an access token, or the set-up fails.
         */
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            val pushConfig = config.pushModuleConfig
            if (pushConfig != null && (pushConfig.applicationId.isNullOrEmpty() || pushConfig.accessToken.isNullOrEmpty())) {
                log(LogLevel.ERROR, "Push module config lacks an application id or access token")
                onInitialized(InitializationStatus(InitializationStatus.FAILURE))
                return
            }
            val sdk = SFMCSdk(pushConfig?.let { MarketingCloudSdk(it) })
            val ready: List<SFMCSdkReadyListener>
            synchronized(lock) {
                instance = sdk
                ready = waiting.toList()
                waiting.clear()
            }
            log(LogLevel.DEBUG, "Configured in ${context.packageName}")
            onInitialized(InitializationStatus(InitializationStatus.SUCCESS))
            ready.forEach { it.ready(sdk) }
        }

        /** Gives the SDK to [listener] now if it is set up, else once configure has set it up. */
        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(lock) {
                instance ?: run {
                    waiting.add(listener)
                    null
                }
            }
            sdk?.let { listener.ready(it) }
        }
    }
}
