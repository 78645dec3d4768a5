package com.brilabex.driving.simulation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brilabex.driving.Driving
import com.brilabex.driving.trips.TripRecord
import java.io.IOException

class SimulationManager(
        private val driving: Driving
) {

    /**
     * Starts false, so play sees a definite value instead of null.
     */
    private val _isSimulationRunningLiveData = MutableLiveData(false)

    /**
     * Holds true if simulation is running, false if not.
     */
    val isSimulationRunningLiveData: LiveData<Boolean> = _isSimulationRunningLiveData

    /**
     * Plays simulation based on the data of given [trip] with given [playbackSpeed].
     *
     * @param trip [TripRecord] the data of which are used for the simulation.
     * @param playbackSpeed The speed of the simulation.
     * @return `true` if the simulation is played, `false` if simulations are already running
     * or there is a trip being recorded.
     */
    @Throws(IOException::class)
    fun play(trip: TripRecord, playbackSpeed: Float = 1f): Boolean {
        // Refuses to start while a simulation or recorded trip is active.
        if (_isSimulationRunningLiveData.value == true || driving.isTripRunning()) {
            return false
        }

        // canonicalPath can throw IOException; the running flag is not set here.
        driving.runSimulation(trip.fileName, trip.dir.canonicalPath, playbackSpeed)
        return true
    }

    /**
     * Sets whether simulation is running or not.
     */
    internal fun setSimulationRunning(isRunning: Boolean) {
        // LiveData setValue must run on the main thread.
        _isSimulationRunningLiveData.value = isRunning
    }

    /**
     * Stops simulation.
     */
    fun stop() {
        // Leaves the running flag as is; only setSimulationRunning changes it.
        driving.stopSimulation()
    }
}
