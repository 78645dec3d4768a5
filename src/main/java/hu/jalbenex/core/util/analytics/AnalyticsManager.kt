/*
 * Sends events, screen views and user properties to Firebase Analytics, and logs visibility events
 * for registered views. A view is registered with a lambda that builds its event; checkHitBoxes
 * compares each view's visible rect with that of the activity's hit-box view, logging an event
 * when a view becomes fully contained and forgetting views that leave. The two stores,
 * eventCreators and loggedViews, are shared by registration, checking and
 * clearVisibilityLogStores. addScrollEndedListener emits CheckHitBoxesEvent on hitBoxEventFlow
 * once a scroll settles, for any subscriber. Every event, strict or raw, ends in logEvent, which
 * turns its parameters into a Bundle.
 */
package hu.jalbenex.core.util.analytics

import hu.jalbenex.core.util.analytics.event.SignOutEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Size
import androidx.core.view.ScrollingView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.extensions.getVisibleRect
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class AnalyticsManager @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Marker object emitted on hitBoxEvents; it carries no data.
     */
    object CheckHitBoxesEvent

    /**
     * With no replay or buffer, emit suspends until current subscribers take the value, and with
     * no subscribers the value is dropped.
     */
    private val hitBoxEvents = MutableSharedFlow<CheckHitBoxesEvent>()

    val hitBoxEventFlow = hitBoxEvents.asSharedFlow()

    @SuppressLint("MissingPermission")
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Registered views mapped to their event builders; the event is built only when logged, so its
     * parameters reflect the state at that moment.
     */
    private val eventCreators = mutableMapOf<View, () -> StrictAnalyticEvent>()
    /**
     * Views already logged that have stayed fully visible since, so they are not logged again
     * until they leave or are re-registered.
     */
    private val loggedViews = mutableSetOf<View>()

    /**
     * Adds listeners to the scroll view that emit an AnalyticsManager.CheckHitBoxesEvent
     * after scrolling, which triggers a hit box check of the registered events.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun <T> addScrollEndedListener(
        scrollView: T,
        activity: Activity,
    ) where T : View, T : ScrollingView {

        // Last masked touch action on the view, null before the first touch; separates a drag in
        // progress from a settled scroll.
        var lastTouchAction: Int? = null
        // The posted check not yet run, kept so a newer scroll or touch can cancel it and at most
        // one check stays queued.
        var pendingCheck: Runnable? = null

        // Cancels any queued check and posts a new one, so a burst of scroll callbacks collapses
        // into a single emission after the last of them.
        fun postCheck() {
            pendingCheck?.let { scrollView.removeCallbacks(it) }
            val check = Runnable {
                (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                    hitBoxEvents.emit(CheckHitBoxesEvent)
                }
            }
            pendingCheck = check
            scrollView.post(check)
        }

        scrollView.setOnTouchListener { _, event ->
            // A drag released without a fling may bring no further scroll change, so check here too.
            if (event.actionMasked == MotionEvent.ACTION_UP && lastTouchAction == MotionEvent.ACTION_MOVE) {
                postCheck()
            }
            lastTouchAction = event.actionMasked
            // Returning false leaves the touch unconsumed, so the view still scrolls normally.
            false
        }

        // Each change cancels the queued check; during a fling every change reposts it, so the
        // check runs after the final change, since lastTouchAction is then ACTION_UP.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            pendingCheck?.let { scrollView.removeCallbacks(it) }
            // While the finger is still on the view the scroll has not ended yet
            if (lastTouchAction == MotionEvent.ACTION_DOWN || lastTouchAction == MotionEvent.ACTION_MOVE) {
                return@setOnScrollChangeListener
            }
            postCheck()
        }
    }

    /**
     * Example: view A fully visible on the first check is logged and remembered; on a second check
     * it is skipped, though its builder still runs for the log message; after scrolling out it is
     * forgotten; once back in view it is logged again.
     */
    fun checkHitBoxes(activity: Activity?) {
        if (activity == null) {
            Timber.tag("ANALYTICS_HIT_BOX").w("Hit boxes cannot be checked because of null activity.")
            return
        }

        Timber.tag("ANALYTICS_HIT_BOX").d("HB test on ${eventCreators.size} item(s)")

        // The activity must implement HitBoxContainerForEvents, otherwise this cast throws
        // ClassCastException.
        val hitBoxView = (activity as HitBoxContainerForEvents).getHitBoxView()
        val activityVisibleRect = hitBoxView.getVisibleRect()

        eventCreators.forEach { (view, eventCreator) ->
            val viewVisibleRect = view.getVisibleRect()
            // Only full containment counts; a partly visible view is treated as hidden and removed
            // from loggedViews.
            val contains = activityVisibleRect.contains(viewVisibleRect)
            if (contains) {
                if (!loggedViews.contains(view)) {
                    loggedViews.add(view)
                    val analyticsEvent = eventCreator()
                    Timber.tag("ANALYTICS_HIT_BOX").d("Logging: $analyticsEvent")
                    logStrictEvent(analyticsEvent)
                } else {
                    Timber.tag("ANALYTICS_HIT_BOX").i("Logging avoided for: ${eventCreator()}")
                }
            } else {
                loggedViews.remove(view)
            }
        }
    }

    companion object {
        // Profile promotions
        const val PARTNER_OFFERS_SCREEN_NAME = "partner_offers"
    }

    /**
     * This method clears the visibility logging related stores,
     * i.e.:
     *   - eventCreators
     *   - loggedViews
     */
    fun clearVisibilityLogStores() {
        Timber.tag("ANALYTICS_HIT_BOX").i("clearVisibilityLogStores called")
        eventCreators.clear()
        loggedViews.clear()
    }

    /**
     * Uses the event's name and its parameters as they are at call time.
     */
    fun logStrictEvent(event: StrictAnalyticEvent) {
        val params = event.getParameters()
        logEvent(event.name, params)
    }

    /** Logs [event] (the name the payment maintenance notice's listener calls). */
    fun track(event: StrictAnalyticEvent) = logStrictEvent(event)

    fun logSignOut(location: SignOutEvent.Location) {
        logStrictEvent(SignOutEvent(location))
    }

    /**
     * Example: params of "a" to a 150-character string, "b" to listOf("x", 3, "y") and "c" to a
     * Long give a = the first 100 characters and b = "x,y", with errors logged for 3 and the Long.
     * An empty bundle is sent as null.
     */
    fun logEvent(@Size(min = 1, max = 40) event: String, params: Map<String, Any?>?) {
        val bundle = Bundle().apply {
            params?.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value.take(100))
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is List<*> -> {
                        val string = value
                            .mapNotNull {
                                if (it is String) {
                                    it
                                } else {
                                    if (it != null) {
                                        Timber.e(AssertionError("Unrecognized class type: ${value::class.java.name}"))
                                    }
                                    null
                                }
                            }
                            .joinToString(",")
                        // A list with no String elements adds no key.
                        if (string.isNotEmpty()) putString(key, string.take(100))
                    }

                    is Enum<*> -> putString(key, value.name)
                    null -> Unit // Ignore null values returned so there will be no NPE
                    else -> Timber.e(AssertionError("Unrecognized class type: ${value::class.java.name}"))
                }
            }
        }

        firebaseAnalytics.logEvent(event, if (bundle.isEmpty) null else bundle)
    }

    /**
     * Sends a standard SCREEN_VIEW event whose screen class is the activity's simple class name.
     */
    fun logScreenName(activity: FragmentActivity, @Size(min = 1, max = 100) screenName: ScreenName) {
        Timber.tag("ANALYTICS").i("Screen name set to: ${screenName.screenName}")
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity::class.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun setTierProperty(tierLevel: TierLevel?) {
        // A null tier, or one without an analytics name, sets the property to null, which clears
        // it in Firebase.
        firebaseAnalytics.setUserProperty("tier", tierLevel?.analyticsName?.name)
    }

    /**
     * A null customer clears the user id and customer properties, while installation_id and
     * language are always set; the cast requires the application to be a CoreApplication.
     */
    fun setUserProperties(customer: Customer?, installationId: String) {
        firebaseAnalytics.setUserId(customer?.customerID)
        firebaseAnalytics.setUserProperty("user_id_c", customer?.customerID)
        firebaseAnalytics.setUserProperty("installation_id", installationId)
        // Null when the customer or its employee status is null.
        firebaseAnalytics.setUserProperty("user_type", customer?.employeeStatus?.let {
            if (it.isEmployee()) "employee" else "external"
        })
        firebaseAnalytics.setUserProperty("language_settings",
            (context as CoreApplication).languageManager.getCurrentLanguage())
    }

    /**
     * Re-registering replaces the builder and forgets the logged state, so the next check logs the
     * view again if it is fully visible.
     */
    fun registerHitBoxEvent(view: View, eventCreator: () -> StrictAnalyticEvent) {
        loggedViews.remove(view) // Removes the logged view so it can be logged again.
        eventCreators[view] = eventCreator
    }

    // Profile promotions
    /** A failed load of the offers on a screen: the screen and the failure (HTTP code or exception). */
    fun logOfferHandlerError(screenName: String, screenClassName: String, error: NetworkInteractorResult<*>) {
        logEvent("offer_handler_error", mapOf(
            "screen_name" to screenName,
            "screen_class" to screenClassName,
            "error" to when (error) {
                is NetworkInteractorResult.HttpError -> error.code.toString()
                is NetworkInteractorResult.Exception -> error.throwable::class.java.simpleName
                else -> error::class.java.simpleName
            },
        ))
    }
}
