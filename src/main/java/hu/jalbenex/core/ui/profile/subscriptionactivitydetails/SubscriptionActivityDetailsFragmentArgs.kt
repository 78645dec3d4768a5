/*
 * Carries the id of the activity whose details the screen shows, and rebuilds it from a navigation
 * Bundle.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SubscriptionActivityDetailsFragmentArgs(
    val activityId: String,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionActivityDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.classLoader = SubscriptionActivityDetailsFragmentArgs::class.java.classLoader
            // An absent key and a present but null value are rejected separately, each with its
            // own IllegalArgumentException message.
            if (!bundle.containsKey("activityId")) {
                throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
            }
            // getString yields null both for a stored null and for a non-String value under the
            // key, so both cases throw here.
            val activityId = bundle.getString("activityId") ?: throw IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.")
            return SubscriptionActivityDetailsFragmentArgs(
                activityId,
            )
        }
    }
}
