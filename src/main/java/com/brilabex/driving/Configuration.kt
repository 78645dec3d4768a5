package com.brilabex.driving

import android.content.Context
import com.brilabex.driving.trips.LocalTripsPolicy

/**
 * Additional configuration of the Driving library.
 *
 * @see Configuration.Builder
 */
class Configuration private constructor(
        /**
         * Library will send gathered data when mobile data connection is active.
         *
         * Default: true
         */
        val sendOnMobileData: Boolean,

        /**
         * Library will send gathered data when roaming.
         *
         * Default: false
         */
        val sendInRoaming: Boolean,

        /** Disables geofences. **/
        val disableGeofences: Boolean,

        /** Library will not upload the trip data to server. **/
        val dontUploadTrips: Boolean,

        /**
         * Timeout for ending the trip when driving is not detected.
         *
         * Default: 20 minutes
         */
        val tripEndTimeoutSeconds: Int,

        /** URL of the driving server. */
        val drivingServerUrl: String?,

        /** Flag for disabling motion activity. Set to true if you want to disable motion activity. **/
        val disableMotionActivity: Boolean,

        /** Flag disabling trip detection in battery saving mode. Use if you want to disable trip detection in battery saving mode. **/
        val disableTripDetectionInLowPowerMode: Boolean,

        /** Trip detection is disabled if the device battery level is lower than this percentage. **/
        val disableTripDetectionIfBatteryIsLowerThan: Double,

        /** Criteria, which all trips have to match to be sent to server. **/
        val tripValidityCriteria: TripValidityCriteria,

        /** Policy for storing trips in local storage. */
        val localTripsPolicy: LocalTripsPolicy,

        /**
         * Timeout for ignoring steps when user is in moving vehicle.
         *
         * Default: 0 - no steps ignored.
         */
        val stepsIgnoreTimeSeconds: Int,

        /** Lifetime of stored trips. Trips older than set number of days will be automatically deleted from local storage. **/
        val deleteTripsOlderThan: Int,

        /**
         * Number of steps that will cause the trip to end.
         *
         * Default: 30
         */
        val numberOfStepsToEndTrip: Int) {

    internal fun saveToPrefs(context: Context) {
        // Every field is written on each save. Absent keys are restored from Builder defaults, so
        // removing a put here silently resets that setting on the next load.
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(PREF_SEND_DATA_ON_MOBILE, sendOnMobileData)
                .putBoolean(PREF_SEND_DATA_IN_ROAMING, sendInRoaming)
                .putBoolean(PREF_DISABLE_GEOFENCES, disableGeofences)
                .putBoolean(PREF_DONT_UPLOAD_TRIPS, dontUploadTrips)
                .putFloat(PREF_TRIP_END_TIMEOUT, tripEndTimeoutSeconds.toFloat())
                .putString(PREF_DRIVING_SERVER_URL, drivingServerUrl)
                .putBoolean(PREF_DISABLE_MOTION_ACTIVITY, disableMotionActivity)
                .putBoolean(PREF_DISABLE_TRIP_DETECTION_LOW_POWER_MODE, disableTripDetectionInLowPowerMode)
                .putFloat(PREF_DISABLE_TRIP_DETECTION_BATTERY_LOWER_THAN, disableTripDetectionIfBatteryIsLowerThan.toFloat())
                .putInt(PREF_MINIMAL_TRIP_DURATION, tripValidityCriteria.minimalTripDurationSeconds)
                .putInt(PREF_MINIMAL_TRIP_LENGTH, tripValidityCriteria.minimalTripLengthMeters)
                .putBoolean(PREF_ENABLE_LOCAL_TRIPS, localTripsPolicy == LocalTripsPolicy.Enabled)
                .putInt(PREF_STEPS_IGNORE_TIME, stepsIgnoreTimeSeconds)
                .putInt(PREF_DELETE_TRIPS_OLDER_THAN, deleteTripsOlderThan)
                .putInt(PREF_NUMBER_OF_STEPS_TO_END_TRIP, numberOfStepsToEndTrip)
                .apply()

        // The in-memory value is updated right after apply(), which writes to disk asynchronously.
        // Later getOrCreate calls return this instance without reading prefs.
        ObservableConfiguration.setValue(this)
    }

    companion object {
        /**
         * Shared by the Builder default and the prefs fallback, so both agree on 30.
         */
        private const val DEFAULT_NUMBER_OF_STEPS_TO_END_TRIP = 30

        /**
         * Prefs are read only while no in-memory value exists. createFromPrefs does not set it, so
         * each call reloads until saveToPrefs runs.
         */
        internal fun getOrCreate(context: Context): Configuration {
            return ObservableConfiguration.getValue() ?: createFromPrefs(context)
        }

        internal fun createFromPrefs(context: Context): Configuration {
            val builder = Builder()

            context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).also {
                // Each key is applied only when present, so a missing key keeps the Builder
                // default. The getter fallbacks are then never used.
                if (it.contains(PREF_SEND_DATA_ON_MOBILE)) {
                    builder.sendOnMobileData(it.getBoolean(PREF_SEND_DATA_ON_MOBILE, true))
                }
                if (it.contains(PREF_SEND_DATA_IN_ROAMING)) {
                    builder.sendInRoaming(it.getBoolean(PREF_SEND_DATA_IN_ROAMING, false))
                }
                if (it.contains(PREF_DISABLE_GEOFENCES)) {
                    builder.disableGeofences(it.getBoolean(PREF_DISABLE_GEOFENCES, false))
                }
                if (it.contains(PREF_DONT_UPLOAD_TRIPS)) {
                    builder.dontUploadTrips(it.getBoolean(PREF_DONT_UPLOAD_TRIPS, false))
                }
                if (it.contains(PREF_TRIP_END_TIMEOUT)) {
                    // tripEndTimeout requires a value above 0. A stored value below 1, such as
                    // 0.5f which truncates to 0, makes this load throw IllegalArgumentException.
                    builder.tripEndTimeout(it.getFloat(PREF_TRIP_END_TIMEOUT, 0f).toInt())
                }
                if (it.contains(PREF_DRIVING_SERVER_URL)) {
                    builder.drivingServerUrl(it.getString(PREF_DRIVING_SERVER_URL, null))
                }
                if (it.contains(PREF_DISABLE_MOTION_ACTIVITY)) {
                    builder.disableMotionActivity(it.getBoolean(PREF_DISABLE_MOTION_ACTIVITY, false))
                }
                if (it.contains(PREF_DISABLE_TRIP_DETECTION_LOW_POWER_MODE)) {
                    builder.disableTripDetectionInLowPowerMode(it.getBoolean(PREF_DISABLE_TRIP_DETECTION_LOW_POWER_MODE, false))
                }
                if (it.contains(PREF_DISABLE_TRIP_DETECTION_BATTERY_LOWER_THAN)) {
                    // Read as a float and widened, so it matches what saveToPrefs narrowed, not
                    // the original Double.
                    builder.disableTripDetectionIfBatteryIsLowerThan(it.getFloat(PREF_DISABLE_TRIP_DETECTION_BATTERY_LOWER_THAN, 0f).toDouble())
                }
                // Unlike the other keys, these two fall back directly to 90 s and 400 m. Criteria
                // are therefore always set on loaded configurations, and a negative stored value
                // throws.
                val minimalTripDurationSeconds = it.getInt(PREF_MINIMAL_TRIP_DURATION, 90)
                val minimalTripLengthMeters = it.getInt(PREF_MINIMAL_TRIP_LENGTH, 400)
                builder.tripValidityCriteria(TripValidityCriteria(minimalTripDurationSeconds, minimalTripLengthMeters))
                if (it.contains(PREF_ENABLE_LOCAL_TRIPS)) {
                    builder.localTripsPolicy(if (it.getBoolean(PREF_ENABLE_LOCAL_TRIPS, false)) LocalTripsPolicy.Enabled else LocalTripsPolicy.Disabled)
                }
                if (it.contains(PREF_STEPS_IGNORE_TIME)) {
                    builder.stepsIgnoreTime(it.getInt(PREF_STEPS_IGNORE_TIME, 0))
                }
                if (it.contains(PREF_DELETE_TRIPS_OLDER_THAN)) {
                    builder.deleteTripsOlderThan(it.getInt(PREF_DELETE_TRIPS_OLDER_THAN, 0))
                }
                if (it.contains(PREF_NUMBER_OF_STEPS_TO_END_TRIP)) {
                    builder.numberOfStepsToEndTrip(it.getInt(PREF_NUMBER_OF_STEPS_TO_END_TRIP, DEFAULT_NUMBER_OF_STEPS_TO_END_TRIP))
                }
            }


            // build() does no validation of its own; only the setters called above check their
            // input.
            return builder.build()
        }
    }

    /**
     * A builder for [Configuration]
     */
    class Builder {
        private var sendOnMobileData = true
        private var sendInRoaming = false
        private var disableGeofences = false
        private var dontUploadTrips = false
        /**
         * 1200 s is 20 minutes, the documented default.
         */
        private var tripEndTimeoutSeconds = 1200
        private var drivingServerUrl: String? = null
        private var disableMotionActivity: Boolean = false
        private var disableTripDetectionInLowPowerMode = false
        private var disableTripDetectionIfBatteryIsLowerThan = 0.0
        /**
         * Stays null until set. build() then substitutes TripValidityCriteria().
         */
        private var tripValidityCriteria: TripValidityCriteria? = null
        /**
         * Matches the load path, where a false or missing flag also yields Disabled.
         */
        private var localTripsPolicy: LocalTripsPolicy = LocalTripsPolicy.Disabled
        private var stepsIgnoreTimeSeconds = 0
        private var deleteTripsOlderThan = 0
        private var numberOfStepsToEndTrip = DEFAULT_NUMBER_OF_STEPS_TO_END_TRIP

        /**
         * Copies the state of the given [Configuration] into this builder
         *
         * @param configuration Driving library configuration
         */
         public fun configuration(configuration: Configuration): Builder {
            // Fields are copied directly, so the require checks in tripEndTimeout and
            // tripValidityCriteria are not re-run.
            sendOnMobileData = configuration.sendOnMobileData
            sendInRoaming = configuration.sendInRoaming
            disableGeofences = configuration.disableGeofences
            dontUploadTrips = configuration.dontUploadTrips
            tripEndTimeoutSeconds = configuration.tripEndTimeoutSeconds
            drivingServerUrl = configuration.drivingServerUrl
            disableMotionActivity = configuration.disableMotionActivity
            disableTripDetectionInLowPowerMode = configuration.disableTripDetectionInLowPowerMode
            disableTripDetectionIfBatteryIsLowerThan = configuration.disableTripDetectionIfBatteryIsLowerThan
            tripValidityCriteria = configuration.tripValidityCriteria
            localTripsPolicy = configuration.localTripsPolicy
            stepsIgnoreTimeSeconds = configuration.stepsIgnoreTimeSeconds
            deleteTripsOlderThan = configuration.deleteTripsOlderThan
            numberOfStepsToEndTrip = configuration.numberOfStepsToEndTrip
            return this
        }

        /**
         * Deletes trips from local database which are older than [numberOfDays]
         *
         * @param numberOfDays lifetime of stored trips
         */
         public fun deleteTripsOlderThan(numberOfDays: Int): Builder {
            deleteTripsOlderThan = numberOfDays
            return this
        }

        /**
         * Disables receiving geofences
         *
         * @param disableGeofences True, if no geofences should be received, false otherwise
         */
         public fun disableGeofences(disableGeofences: Boolean): Builder {
            this.disableGeofences = disableGeofences
            return this
        }

        /**
         * Disables getting updates from motion activity
         *
         * @param disable True, if motion activity should be disabled, false otherwise
         */
         public fun disableMotionActivity(disable: Boolean): Builder {
            disableMotionActivity = disable
            return this
        }

        /**
         * Disables trip detection if battery level is lower than [batteryLevelPercentage]
         *
         * @param batteryLevelPercentage percentage of battery
         */
         public fun disableTripDetectionIfBatteryIsLowerThan(batteryLevelPercentage: Double): Builder {
            disableTripDetectionIfBatteryIsLowerThan = batteryLevelPercentage
            return this
        }

        /**
         * Disables trip detection if phone is in battery saving mode - eg. Android doze.
         *
         * @param disable True, if trip detection should be disabled in battery saving mode, false otherwise
         */
         public fun disableTripDetectionInLowPowerMode(disable: Boolean): Builder {
            disableTripDetectionInLowPowerMode = disable
            return this
        }

        /**
         * Do not send any trip data to server.
         *
         * @param dontUploadTrips True, if trips should not be sent to server, false otherwise
         */
         public fun dontUploadTrips(dontUploadTrips: Boolean): Builder {
            this.dontUploadTrips = dontUploadTrips
            return this
        }

        /**
         * Sets a [drivingServerUrl] to which will be data sent
         *
         * @param url url of driving server
         */
         public fun drivingServerUrl(url: String?): Builder {
            drivingServerUrl = url
            return this
        }

        /**
         * Sets the policy for local trip storage
         *
         * @param localTripsPolicy policy for local trip storage
         */
         public fun localTripsPolicy(localTripsPolicy: LocalTripsPolicy): Builder {
            this.localTripsPolicy = localTripsPolicy
            return this
        }

        /**
         * @param numberOfStepsToEndTrip number of steps after which the trip should be ended
         */
         public fun numberOfStepsToEndTrip(numberOfStepsToEndTrip: Int): Builder {
            this.numberOfStepsToEndTrip = numberOfStepsToEndTrip
            return this
        }

        /**
         * Enables sending data in roaming
         *
         * @param sendInRoaming True, if data should be sent in roaming, false otherwise
         */
         public fun sendInRoaming(sendInRoaming: Boolean): Builder {
            this.sendInRoaming = sendInRoaming
            return this
        }

        /**
         * Enables sending data to server via data connection
         *
         * @param sendOnMobileData True, if data connection can be used to send data, false otherwise
         */
         public fun sendOnMobileData(sendOnMobileData: Boolean): Builder {
            this.sendOnMobileData = sendOnMobileData
            return this
        }

        /**
         * Timeout for ignoring steps when user is in moving vehicle.
         *
         * @param stepsIgnoreTimeSeconds time, for which steps should be ignored
         */
         public fun stepsIgnoreTime(stepsIgnoreTimeSeconds: Int): Builder {
            this.stepsIgnoreTimeSeconds = stepsIgnoreTimeSeconds
            return this
        }

        /**
         * Sets a timeout after which is trip finished
         *
         * @param timeoutSeconds timeout for trip end
         */
         public fun tripEndTimeout(timeoutSeconds: Int): Builder {
            // Rejects zero and negatives with IllegalArgumentException before anything is stored.
            require(timeoutSeconds > 0) { "timeout must be greater than 0" }
            tripEndTimeoutSeconds = timeoutSeconds

            return this
        }

        /**
         * Sets criteria of validity of a trip
         *
         * @param criteria minimal duration and length of a trip to classify it as valid
         */
         public fun tripValidityCriteria(criteria: TripValidityCriteria): Builder {
            // Zero is allowed for both limits; only negatives are rejected.
            require(criteria.minimalTripDurationSeconds >= 0) { "minimalTripDurationSeconds must be >= 0" }
            require(criteria.minimalTripLengthMeters >= 0) { "minimalTripLengthMeters must be >= 0" }
            tripValidityCriteria = criteria

            return this
        }

        /**
         * @return an instance of [Configuration]
         */
         public fun build(): Configuration {
            return Configuration(
                    sendOnMobileData = sendOnMobileData,
                    sendInRoaming = sendInRoaming,
                    disableGeofences = disableGeofences,
                    dontUploadTrips = dontUploadTrips,
                    tripEndTimeoutSeconds = tripEndTimeoutSeconds,
                    drivingServerUrl = drivingServerUrl,
                    disableMotionActivity = disableMotionActivity,
                    disableTripDetectionInLowPowerMode = disableTripDetectionInLowPowerMode,
                    disableTripDetectionIfBatteryIsLowerThan = disableTripDetectionIfBatteryIsLowerThan,
                    tripValidityCriteria = tripValidityCriteria ?: TripValidityCriteria(),
                    localTripsPolicy = localTripsPolicy,
                    stepsIgnoreTimeSeconds = stepsIgnoreTimeSeconds,
                    deleteTripsOlderThan = deleteTripsOlderThan,
                    numberOfStepsToEndTrip = numberOfStepsToEndTrip
            )
        }
    }
}

/**
 * These names are what earlier saves were written under. Changing any of them makes existing
 * stored settings unreadable, and those settings fall back to defaults.
 */
private const val SHARED_PREFS_NAME = "Configuration"
private const val PREF_SEND_DATA_ON_MOBILE = "SendDataOnMobile"
private const val PREF_SEND_DATA_IN_ROAMING = "SendDataInRoaming"
private const val PREF_DISABLE_GEOFENCES = "DisableGeofences"
private const val PREF_DONT_UPLOAD_TRIPS = "DontUploadTrips"
private const val PREF_TRIP_END_TIMEOUT = "TripEndTimeout"
private const val PREF_DRIVING_SERVER_URL = "DrivingServerURL"
private const val PREF_DISABLE_MOTION_ACTIVITY = "DisableMotionActivity"
private const val PREF_DISABLE_TRIP_DETECTION_LOW_POWER_MODE = "DisableTripDetectionLowPowerMode"
private const val PREF_DISABLE_TRIP_DETECTION_BATTERY_LOWER_THAN = "DisableTripDetectionBatteryLowerThan"
private const val PREF_MINIMAL_TRIP_DURATION = "MinimalTripDuration"
private const val PREF_MINIMAL_TRIP_LENGTH = "MinimalTripLength"
private const val PREF_ENABLE_LOCAL_TRIPS = "EnableLocalTrips"
private const val PREF_STEPS_IGNORE_TIME = "StepsIgnoreTime"
private const val PREF_DELETE_TRIPS_OLDER_THAN = "DeleteTripsOlderThan"
private const val PREF_NUMBER_OF_STEPS_TO_END_TRIP = "NumberOfStepsToEndTrip"
