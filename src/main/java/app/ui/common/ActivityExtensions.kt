/*
 * Extension helpers that reach the injector, the content root view and the sensor service from an
 * Activity, report a screen to analytics, and build a read-only set. The properties and
 * trackScreen cast the Activity's application to CoreApplication, so under any other Application
 * class they throw ClassCastException.
 */
package app.ui.common

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import android.view.ViewGroup
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.domain.model.ScreenName
import od.AppComponent
import java.util.Collections
import java.util.Objects

val Activity.appComponent: AppComponent
    get() = (application as CoreApplication).injector()

val Activity.contentView: ViewGroup
    get() = findViewById(android.R.id.content)

val Activity.sensorManager: SensorManager
    get() = getSystemService(Context.SENSOR_SERVICE) as SensorManager

fun Activity.trackScreen(screenName: ScreenName) {
    (application as CoreApplication).analyticsManager.track(this, screenName)
}

/**
 * Builds an unmodifiable set, rejecting null and duplicate elements.
 */
fun immutableSetOf(elements: Array<out Any?>): Set<Any?> {
    val set = HashSet<Any?>(elements.size)
    for (element in elements) {
        // A null element throws NullPointerException before it is added, and add returning false
        // marks a repeat, so [a, b, a] fails on the third element with "duplicate element: a".
        Objects.requireNonNull(element)
        if (!set.add(element)) {
            throw IllegalArgumentException("duplicate element: $element")
        }
    }
    return Collections.unmodifiableSet(set)
}
