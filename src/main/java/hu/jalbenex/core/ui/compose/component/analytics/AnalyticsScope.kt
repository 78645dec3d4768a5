/*
 * Logs visibility analytics for composables. Each tracked composable stores an event creator under
 * a UUID through its onVisibilityChange callback. A pass runs when scrolling goes idle, or on each
 * hitBoxEventFlow emission for the main collection. It drops the UUIDs listed as removable, then
 * runs each stored creator not yet logged, once. The three collections are passed in and changed
 * here.
 */
package hu.jalbenex.core.ui.compose.component.analytics

import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import hu.jalbenex.core.extensions.visibleRect
import hu.jalbenex.core.ui.compose.component.common.modifier.onVisibilityChange
import hu.jalbenex.core.ui.compose.component.common.modifier.scrollIdleListener
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.HitBoxContainerForEvents
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent
import java.util.UUID
import timber.log.Timber

class AnalyticsScope(
    private val composableToVisibilityLoggableObjectCreatorMap: MutableMap<UUID, () -> StrictAnalyticEvent>,
    private val loggedVisibleComposables: MutableSet<UUID>,
    private val removableUUIDsOnIdle: MutableSet<UUID>,
    private val analyticsManager: AnalyticsManager,
) {
    fun Modifier.forAnalyticsVisibilityEvent(eventCreator: () -> StrictAnalyticEvent) =
        composed {
            // The current activity must implement HitBoxContainerForEvents. Any other activity, or
            // none, makes this cast throw.
            val contentView = (LocalActivity.current as HitBoxContainerForEvents)
                .getHitBoxContainerView()
                .visibleRect()
            // putIfAbsent keeps the first creator stored for a UUID, so repeated visibility
            // callbacks neither replace it nor queue a second event.
            val callback = remember(this@AnalyticsScope, eventCreator) {
                { view: View,
                  uuid: UUID ->
                    composableToVisibilityLoggableObjectCreatorMap.putIfAbsent(uuid, eventCreator)
                }
            }
            onVisibilityChange(contentView, callback)
        }

    fun Modifier.addAnalyticsScrollListener(isMainCollection: Boolean) = composed {
        if (isMainCollection) {
            // Only a main collection listens to hitBoxEventFlow. Each emission runs the same
            // cleanup and logging as a scroll going idle.
            LaunchedEffect(Unit) {
                analyticsManager.hitBoxEventFlow.collect {
                    removeIdleEntries()
                }
            }
        }

        val onScrollListener = remember(this@AnalyticsScope) {
            {
                removeIdleEntries()
            }
        }

        scrollIdleListener(onScrollListener)
    }

    /**
     * Drops the entries marked as removable, then logs the hit boxes that are still visible.
     */
    private fun removeIdleEntries() {
        // Removing a UUID from both collections lets it be logged again if it is registered later:
        // a UUID that was logged, then listed as removable, then stored again gets a second event.
        removableUUIDsOnIdle.forEach { composableToVisibilityLoggableObjectCreatorMap.remove(it); loggedVisibleComposables.remove(it) }
        removableUUIDsOnIdle.clear()
        logVisibleHitBoxes()
    }

    private fun logVisibleHitBoxes() {
        composableToVisibilityLoggableObjectCreatorMap.forEach { (uuid, eventCreator) ->
            if (loggedVisibleComposables.contains(uuid).not()) {
                loggedVisibleComposables.add(uuid)
                eventCreator().also {
                    Timber.tag("ANALYTICS_HIT_BOX")
                    Timber.b("Logging: $it")
                    analyticsManager.logStrictEvent(it)
                }
            } else {
                Timber.tag("ANALYTICS_HIT_BOX")
                // eventCreator is still called here to build the message, though no event is
                // logged.
                Timber.j("Logging avoided for: ${eventCreator()}")
            }
        }
    }
}
