package com.evvorix.neodaysdk.features.measurements

/**
 * The class implementing this interface will be called back when a new event is tracked.
 */
interface NeoDayAnalyticsTrackingListener {

	/**
	 * Called when an event is tracked.
	 */
	fun onTracked()
}
