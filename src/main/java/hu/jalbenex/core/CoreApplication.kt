/*
 * Bootstraps the application process, and the order of steps in onCreate matters. The Crashlytics
 * opt-out runs before super.onCreate(), and the injected lateinit managers are only used after
 * that call. onCreate then sets up the Timber crash tree, seeds persisted user data, applies the
 * saved night mode, configures the Marketing Cloud push SDK, and starts Places, AppDynamics
 * instrumentation and Rive. The language step fills systemLanguage from the device locale only
 * when it is unset, and currentLanguage is set from preferredLanguage on every launch. The class
 * also gives WorkManager the Hilt worker factory.
 */
package hu.jalbenex.core

import pincheck.PinCheckFailureCallback
import lazyinit.CoreLazyInitializer

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import app.rive.runtime.kotlin.core.Rive

import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener

import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.util.ClearRatingsTriggerEvent
import hu.jalbenex.core.util.LanguageManager
import hu.jalbenex.core.util.MarketingCloudManager
import hu.jalbenex.core.util.RateTheAppHandler
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.MarketingCloudIntentHandler
import hu.jalbenex.core.util.MarketingCloudInitListener
import hu.jalbenex.core.util.MarketingCloudChannelIdProvider

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

open class CoreApplication : Application(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var marketingCloudManager: MarketingCloudManager

    @Inject
    lateinit var rateTheAppHandler: RateTheAppHandler

    @Inject
    lateinit var persistentDataSource: PersistentDataSource

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Kotlin lazy delegates: each initializer runs on the first read of .value and, under the
     * default synchronized mode, at most once.
     */
    val lazyStartupAction = lazy(PinCheckFailureCallback(this))

    val lazyBackgroundAction = lazy(CoreLazyInitializer(this, 24))

    /**
     * WorkManager reads this when it initializes on demand. workerFactory must be injected by
     * then, or the lateinit access throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Disable Crashlytics if Google Play services are unavailable
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS
        ) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        }

        super.onCreate()

        // Forward log messages to Crashlytics
        Timber.plant(InaCrashReportingTree())

        // Runs before any of the persisted reads further down in onCreate.
        persistentDataSource.initDefaultUserData()

        // When the previous run crashed, the rating handler gets the APPLICATION_CRASH trigger.
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            rateTheAppHandler.performActionIfRateTheAppVersionChanged(
                ClearRatingsTriggerEvent.APPLICATION_CRASH,
                null
            )
        }

        // When dayNightMode is null, the AppCompat default night mode is left as it is.
        persistentDataSource.dayNightMode?.let {
            AppCompatDelegate.setDefaultNightMode(it.modeValue)
        }
        // Timber.tag applies only to the next log call on this thread, which here is the Timber.d
        // on the context line.
        Timber.tag("MARKETING_CLOUD_MANAGER")
        // Inside this block, return@apply leaves only the Marketing Cloud setup, and the rest of
        // onCreate still runs.
        marketingCloudManager.apply {
            val context = this.context.also { Timber.d("Initializing in context: $it") }
            // The five required resource strings are collected only for the emptiness check; the
            // builder below reads each one again.
            val configStrings = arrayOf<String>(
                context.getString(R.string.marketing_cloud_app_id_string),
                context.getString(R.string.marketing_cloud_access_token_string),
                context.getString(R.string.fcm_sender_id_string),
                context.getString(R.string.marketing_cloud_server_url_string),
                context.getString(R.string.marketing_cloud_mid_string)
            )

            // Skip the SDK setup when any config string is missing
            for (s in configStrings) {
                // A single empty value aborts the setup: for example, an empty MID skips
                // configuration even when the other four strings are set.
                if (s.isEmpty()) {
                    Timber.tag("MARKETING_CLOUD_MANAGER")
                    Timber.e("MARKETING_CLOUD config strings are empty")
                    return@apply
                }
            }

            // The global SDK logging levels are set before configure so that initialization output
            // is logged too.
            SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
            MarketingCloudSdk.setLogLevel(Log.VERBOSE)
            MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())

            val config = SFMCSdkModuleConfig.Builder()
                .setPushModuleConfig(
                    MarketingCloudConfig.builder()
                        .apply {
                            setApplicationId(context.getString(R.string.marketing_cloud_app_id_string))
                            setAccessToken(context.getString(R.string.marketing_cloud_access_token_string))
                            setSenderId(context.getString(R.string.fcm_sender_id_string))
                            setMarketingCloudServerUrl(context.getString(R.string.marketing_cloud_server_url_string))
                            setMid(context.getString(R.string.marketing_cloud_mid_string))
                        }.let { it ->
                            context.packageManager.let {
                                // On API 33 and higher, the ApplicationInfoFlags overload is used,
                                // while older versions take the int flag form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getApplicationInfo(
                                        context.packageName,
                                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                                    )
                                } else {
                                    it.getApplicationInfo(
                                        context.packageName,
                                        PackageManager.GET_META_DATA
                                    )
                                }
                            }.let {
                                // The manifest meta-data key sfmc_notification_icon overrides the
                                // notification icon, and Bundle.getInt falls back to the bundled
                                // drawable when the key is missing.
                                NotificationCustomizationOptions.create(
                                    it.metaData.getInt(
                                        "sfmc_notification_icon",
                                        R.drawable.ic_marketing_cloud_notification
                                    ),
                                    MarketingCloudIntentHandler(marketingCloudManager),
                                    MarketingCloudChannelIdProvider()
                                )
                            }.let { y ->
                                it.setNotificationCustomizationOptions(y)
                                // Here it is the MarketingCloudConfig builder from the outer let,
                                // because the inner let names its value y. Registration waits
                                // until a contact key is set, and the inbox, analytics and
                                // geofencing features are switched on.
                                it.setDelayRegistrationUntilContactKeyIsSet(true)
                                it.setInboxEnabled(true)
                                it.setAnalyticsEnabled(true)
                                it.setMarkMessageReadOnInboxNotificationOpen(true)
                                it.setUrlHandler(MarketingCloudIntentHandler(marketingCloudManager))
                                it.setGeofencingEnabled(true)
                            }
                        }.build(context)
                )
                .build()

            // The initialization result goes to MarketingCloudInitListener, which holds the
            // manager.
            SFMCSdk.configure(context, config, MarketingCloudInitListener(marketingCloudManager))
        }

//        Init places
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_api_key))

//        Init Agent Config
        AgentConfiguration.Builder()
            .withAppKey(getString(R.string.app_dynamic_application_key))
            .withContext(applicationContext)
            .withCollectorURL(getString(R.string.app_dynamic_collector_url))
            .withScreenshotURL(getString(R.string.app_dynamic_screenshot_url))
            .build()
            .also {
                // Starts AppDynamics with the key and URLs read from string resources.
                Instrumentation.start(it)
            }

        // The language is detected only while systemLanguage is still null.
        if (languageManager.systemLanguage == null) {
            val deviceLanguage = Locale.getDefault().let {
                val languageCode = it.language
                // The map translates the locale's language code, and a code with no entry in the
                // map is used unchanged.
                val convertedLanguage = LanguageManager.mLanguagesMap[languageCode]
                convertedLanguage ?: languageCode
            }
            Timber.tag("LanguageManager")
            Timber.d("Trying to use system language: $deviceLanguage")

            // find a language that matches the system locale:
            val languageRegex = Regex(".+_$deviceLanguage$")
            // find returns the first entry, in list order, that ends in an underscore plus the
            // code after at least one character. For example, with deviceLanguage "de", "app_de"
            // matches but "de" does not.
            var chosenLanguage = languageManager.languages.find { language ->
                languageRegex.matches(language)
            }
            // Falls back to defaultLanguage when no entry matches the device language.
            if (chosenLanguage == null) chosenLanguage = languageManager.defaultLanguage
            Timber.tag("LanguageManager")
            Timber.d("Chosen language: $chosenLanguage")

            languageManager.systemLanguage = chosenLanguage
        }

        // Set preferred language
        languageManager.currentLanguage = languageManager.preferredLanguage

        // Rive is initialized last, after languages have been resolved.
        Rive.init(this)
    }

    /**
     * Forwards info, warning and error logs and their exceptions to Crashlytics.
     */
    class InaCrashReportingTree : Timber.Tree() {
        /**
         * Only INFO, WARN and ERROR are forwarded; VERBOSE, DEBUG and ASSERT are dropped, and the
         * tag is ignored. A throwable, when present, is also recorded as an exception alongside
         * the message.
         */
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            if (priority == Log.INFO || priority == Log.WARN || priority == Log.ERROR) {
                FirebaseCrashlytics.getInstance().log(message)
                throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            }
        }
    }

    class InaDebugTree : Timber.DebugTree() {
        /**
         * Prefixes the default class-name tag and appends the method name, giving for example
         * "TIMBERLOG CoreApplication##onCreate:".
         */
        override fun createStackElementTag(element: StackTraceElement): String = String.format(
            "TIMBERLOG %s##%s:",
            super.createStackElementTag(element),
            element.methodName
        )
    }
}
