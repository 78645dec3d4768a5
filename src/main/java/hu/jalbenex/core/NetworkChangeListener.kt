package hu.jalbenex.core

/**
 * A single callback carries the new state; false means connectivity was lost.
 */
interface NetworkChangeListener {
    /**
     * Notifies listener when the network connectivity changes.
     */
    fun onNetworkChanged(connected: Boolean)
}
