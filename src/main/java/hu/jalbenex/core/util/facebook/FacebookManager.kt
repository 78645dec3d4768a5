package hu.jalbenex.core.util.facebook

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports the app's events to Facebook's app events (the Facebook SDK); while the SDK is not set up
 * (no Facebook app id given) nothing is sent.
 */
@Singleton
class FacebookManager @Inject constructor(@ApplicationContext private val context: Context) {

    fun logEvent(event: FBEvent) {
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger.newLogger(context).logEvent(event.name)
        }
    }
}

/** An event reported to Facebook's app events, by its name there. */
sealed class FBEvent(val name: String)

/** The member entered the prize-winning game. */
object PwgRegisteredFBEvent : FBEvent("pwg_registered")
