package com.brilabex.driving.mobile_services

/**
 * Interface to get a message about mobile services API connection state.
 */
interface ApiConnectionListener {
    /**
     * Connection failed callback.
     */
    fun onConnectionFailed() {}

    /**
     * Connected callback.
     */
    fun onConnected() {}

    /**
     * Connection ended or paused callback.
     */
    fun onConnectionSuspended() {}
}
