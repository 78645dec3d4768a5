/*
 * Process-wide holder for the latest Configuration that pushes each newly set value to registered
 * java.util.Observer instances.
 */
package com.brilabex.driving

import java.util.Observable

object ObservableConfiguration : Observable() {

    /**
     * Stays null until the first setValue call.
     */
    private var configuration: Configuration? = null

    fun getValue(): Configuration? {
        return configuration
    }

    fun setValue(configuration: Configuration) {
        this.configuration = configuration
        // Without setChanged, notifyObservers does nothing, so observers would miss the update.
        setChanged()
        notifyObservers(configuration)
    }

}
