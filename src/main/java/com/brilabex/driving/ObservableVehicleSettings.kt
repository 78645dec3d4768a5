/*
 * Process-wide holder for the latest VehicleSettings that pushes each newly set value to
 * registered java.util.Observer instances.
 */
package com.brilabex.driving

import java.util.Observable

object ObservableVehicleSettings : Observable() {

    /**
     * Stays null until the first setValue call.
     */
    private var vehicleSettings: VehicleSettings? = null

    fun getValue(): VehicleSettings? {
        return vehicleSettings
    }

    fun setValue(settings: VehicleSettings) {
        vehicleSettings = settings
        // Without setChanged, notifyObservers does nothing, so observers would miss the update.
        setChanged()
        notifyObservers(settings)
    }
}
