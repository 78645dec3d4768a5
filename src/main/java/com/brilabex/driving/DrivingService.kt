/*
 * An Android Service that hosts the native driving detector, receives system intents (activity
 * recognition, activity transitions, geofence exits, location updates, boot, wake-up and
 * simulation commands) and forwards what they carry to the detector's service handler. onCreate
 * builds the detector only when UserManager.loginIfNeeded succeeds; otherwise it stops itself, and
 * every detector call below becomes a no-op through safe calls. onStartCommand dispatches on the
 * intent action and records whether the service should keep running; if not, it stops itself,
 * otherwise it enters the foreground state and posts background telemetry. A bound client
 * registers a Callback that supplies the notifications, so foreground start depends on it. Actions
 * queued with doWhenBound wait until registerCallback runs them. The trip listener switches the
 * foreground notification between trip-started and trip-detection as trips begin and end.
 */
package com.brilabex.driving

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build

import com.brilabex.driving.core.alarm.KeepAliveAlarmManager
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.SparseLauncher
import com.brilabex.driving.core.common.asMutableFlag
import com.brilabex.driving.core.report.TripReporter
import com.brilabex.driving.core.telemetry.TelemetryManager
import com.brilabex.driving.core.user.UserManager
import com.brilabex.driving.data.TripEvent
import com.brilabex.driving.data.TripReport
import com.brilabex.driving.jni.DrivingInterface
import com.brilabex.driving.jni.DrivingNative
import com.brilabex.driving.mobile_services.MobileServicesWrapper
import com.brilabex.driving.notification.BackupNotification
import com.brilabex.driving.receivers.GeofenceReceiver
import com.brilabex.driving.simulation.SimulationPlayer

import compat.ForegroundCompat

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DrivingService : Service() {

    /**
     * Built with a one-minute interval; onStartCommand wraps the background-activity telemetry
     * call in it.
     */
    private val sparseLauncher = SparseLauncher(1, TimeUnit.MINUTES)

    /**
     * Set by registerCallback and never cleared here, so it can outlive an unbind; it provides the
     * notifications and IDs every foreground start needs.
     */
    internal var serviceCallback: Callback? = null
    /**
     * Null when login failed in onCreate, and after stopService or onDestroy; every public method
     * then does nothing and the getters return their fallback values.
     */
    private var nativeInterface: DrivingNative? = null

    /**
     * Set by the start, wake-up, boot, geofence and simulation actions; activity, location and
     * stop-simulation intents leave it unchanged, so they keep the service alive only if an
     * earlier intent set it.
     */
    private var serviceRunning = false // Indicates if the service should be running
    /**
     * Keeps startForegroundInternal from running its notification chain more than once; cleared
     * when the trip notification is dropped and on destroy.
     */
    private var isStartedForeground = false

    /**
     * Created on first access and captures whatever nativeInterface holds at that moment; its
     * state-change lambda reads serviceCallback at call time, so a callback registered later still
     * gets the event.
     */
    private val simulationPlayer: SimulationPlayer by lazy {
        SimulationPlayer(nativeInterface) { isPlaying ->
            serviceCallback?.onSimulationStateChanged(isPlaying)
        }
    }

    /**
     * Runs on the main thread; the SupervisorJob keeps one failed telemetry launch from cancelling
     * the others, and onDestroy cancels the whole scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Assigned only in the successful-login branch of onCreate, which is also the only place the
     * trip listener is attached, so the listener can use it without a check.
     */
    internal lateinit var telemetryManager: TelemetryManager

    /**
     * Kept only so a failed startForeground call can log which action triggered it.
     */
    private var lastIntentAction: String? = null

    //region Public methods

    fun enableDashcam(enable: Boolean, audioRecording: Boolean) {
            nativeInterface?.enableDashcam(enable, audioRecording)
    }

    fun enableTripDetection(enable: Boolean) {
            nativeInterface?.enableTripDetection(enable)
    }

    fun endTrip() {
            nativeInterface?.manualEndTrip()
    }

    /**
     * Returns 0 when there is no detector.
     */
    fun getDetectorState() =
        nativeInterface?.detectorState ?: 0

    /**
     * Get the distance driven in the current trip or -1 if the detector is not available.
     */
    fun getTripDrivenDistance() =
            nativeInterface?.tripDrivenDistance ?: -1.0

    /**
     * Get trip start time or -1 if the detector is not available.
     */
    fun getTripStartTime() =
            nativeInterface?.tripStartTime ?: -1.0

    /**
     * Get trip state.
     */
    fun getTripState() =
        nativeInterface?.tripState ?: 0


    /**
     * False when there is no detector, so startForegroundInternal then goes straight to the
     * trip-detection notification.
     */
    val isTripRunning: Boolean
        get() = nativeInterface?.isTripStarted() ?: false

    /**
     * Registers callback object for listening to service events.
     * Marks this service as bound and runs the actions waiting for it.
     */
    fun registerCallback(callback: Callback) {
        serviceCallback = callback
        // Passes the callback to the native side as well, so detector events reach the client
        // directly.
        nativeInterface?.drivingInterface?.serviceCallback = callback
        // The service counts as bound only from this point, not from onBind, because queued
        // actions may need the callback.
        isBound = true
        if (postBindActions.isNotEmpty()) {
            for (action in postBindActions)
                action.invoke()
            // Cleared so a later registerCallback does not run the same actions again.
            postBindActions.clear() // Clear action list
        }
    }

    fun setDeveloperMode(enable: Boolean) {
            nativeInterface?.setDeveloperMode(enable)
    }

    fun setLoggingLevel(level: Int) {
            nativeInterface?.setLoggingLevel(level)
    }

    fun setRoadLimit(value: Double) {
            nativeInterface?.setRoadLimit(value)
    }

    fun setTailgatingTimeDistance(newDistance: Double) {
            nativeInterface?.setTailgatingTimeDistance(newDistance)
    }

    /**
     * Start a trip manually.
     */
    fun startTrip() {
            nativeInterface?.manualStartTrip()
    }

    /**
     * Start a trip manually that has to be ended manually as well.
     */
    fun startTripWithManualEnd() {
            nativeInterface?.manualStartTripWithManualEnd()
    }

    /**
     * Stop the simulation and the detector.
     */
    fun stopService() {
        // The simulation is stopped while the detector still exists. This does not call stopSelf;
        // serviceRunning only takes effect on the next onStartCommand.
        simulationPlayer.stop()
        serviceRunning = false
        nativeInterface?.destroy()
        nativeInterface = null
    }

    //endregion

    private val tripEventsListener = object: DrivingInterface.TripListener {

        // A discarded trip and an ended trip both drop the trip-started notification.
        override fun onTripDiscarded() {
            stopTripRunningForeground()
        }

        override fun onTripEnded() {
            // Log event to telemetry service
            serviceScope.launch {
                // Runs in serviceScope, so it is cancelled if the service is destroyed first.
                telemetryManager.addTripActivity()
            }

            stopTripRunningForeground()
        }

        override fun onTripStarted() {
            startTripRunningForeground()
        }
    }

    private val binder = LocalBinder()

    /**
     * Lets in-process clients get a direct reference to the service from onServiceConnected.
     */
    inner class LocalBinder : Binder() {
        val service: DrivingService
            get() = this@DrivingService
    }

    private val postBindActions = mutableListOf<() -> Unit>()
    private var isBound: Boolean = false

    /**
     * Runs the function at once if a callback is registered; otherwise queues it for
     * registerCallback, which runs the queue in insertion order.
     */
    private fun doWhenBound(function: () -> Unit) {
        if (isBound) {
            function.invoke()
        } else {
            postBindActions.add(function)
        }
    }

    /**
     * Binding alone does not set isBound; the client must also call registerCallback.
     */
    override fun onBind(intent: Intent?) = binder

    override fun onCreate() {
        super.onCreate()
        Logger.initIfNeeded(applicationContext)
        Logger.logD("Service created", true)

        // Check user management
        if (UserManager.loginIfNeeded(this)) {
            // The telemetry manager, the detector and the configuration observer are set up only
            // for a logged-in user.
            telemetryManager = TelemetryManager.getInstance(this)
            nativeInterface = DrivingNative(this).also {
                it.drivingInterface.tripListener = tripEventsListener
            }

            // Each change of the observed configuration creates a new TripReporter and sends its
            // reports.
            ObservableConfiguration.addObserver { _, _ ->
                TripReporter(this@DrivingService).sendReports()
            }
        } else {
            // Without a user the keep-alive alarm is cancelled, so it no longer restarts the
            // service; nativeInterface stays null.
            KeepAliveAlarmManager.cancel(this)
            stopSelf()
        }
    }

    override fun onDestroy() {
        // The simulation stops before the detector it drives is destroyed.
        simulationPlayer.stop()
        nativeInterface?.destroy()
        nativeInterface = null

        // Cancels any telemetry coroutines still pending.
        serviceScope.cancel()

        isStartedForeground = false

        Logger.logD("Service destroyed", true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips dispatch and the stop check, and goes straight to the default
        // return.
        if (intent != null) {
            lastIntentAction = intent.action

            when (intent.action) {

                ACTION_ACTIVITY_TRANSITION -> handleActivityTransitionIntent(intent)
                ACTION_START_TRIP -> {
                    serviceRunning = true
                    handleStartTripIntent(intent)
                }

                ACTION_WAKE_UP -> {
                    Logger.logD("DrivingService WAKE_UP intent received.")
                    serviceRunning = true
                }
                ACTION_ACTIVITY_RECOGNITION -> {
                    handleActivityRecognitionIntent(intent)
                }
                ACTION_PHONE_BOOT -> {
                    serviceRunning = true

                    // After boot the detection sensors start, but trip detection is not enabled
                    // here.
                    nativeInterface?.platformInterface?.startTripDetectionSensors()
                }
                ACTION_GEOFENCE -> {
                    // Only the first geofence intent starts the sensors; every geofence intent
                    // forwards its exit location.
                    if (!serviceRunning) { // Start detection sensors if not running yet.
                        serviceRunning = true
                        nativeInterface?.platformInterface?.startTripDetectionSensors()
                    }
                    handleGeofencingIntent(intent)
                }
                ACTION_LOCATION_UPDATE -> handleLocationIntent(intent)
                ACTION_START_AUTOMATIC_DETECTION -> {
                    serviceRunning = true
                    nativeInterface?.platformInterface?.startTripDetectionSensors()
                    // Unlike the boot path, this also enables trip detection in the detector.
                    nativeInterface?.enableTripDetection(true)
                }
                ACTION_START_SIMULATION -> {
                    serviceRunning = true
                    handleStartSimulationIntent(intent)
                }
                ACTION_STOP_SIMULATION -> handleStopSimulationIntent()
            }

            // Make sure service is stopped if not needed to run anymore.
            if (!serviceRunning) {
                // An unknown or null action while not already running also ends up here.
                stopSelf()
            } else {

                // Start foreground when needed
                startForegroundInternal()

                // The isInitialized check covers a failed login, where telemetryManager was never
                // assigned.
                sparseLauncher.launch {
                    if (::telemetryManager.isInitialized) {
                        serviceScope.launch {
                            telemetryManager.addBackgroundActivity()
                        }
                    }
                }
            }
        }

        // Returns the platform default restart mode for a started service.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        isBound = false
        // Returning false means onRebind is not called; later doWhenBound calls queue until the
        // next registerCallback.
        return false
    }

    /**
     * Starts service in foreground.
     * This also checks if a trip is running or not to see which notification must be used.
     */
    private fun startForegroundInternal() {
        if (isStartedForeground) {
            return
        }

        var success = false

        // If trip was running start it forground with trip started notification.
        if (isTripRunning) {
            success = startTripRunningForeground()
        }

        // If trip started foreground was not run, run trip detection foreground
        if (!success) {
            success = startTripDetectionForeground()
        }

        // If still failed, restore last notification.
        if (!success) {
            val pair = BackupNotification.restore(this)
            pair?.let { (notification, id) ->
                startForegroundInternal(notification, id) { "WakeKilled" }
            }
        }

        // Set even if every attempt failed, so later start commands do not retry until the flag is
        // cleared.
        isStartedForeground = true
    }

    /**
     * Starts this service foreground with the trip detection notification.
     */
    private fun startTripDetectionForeground(): Boolean {
        var success = false

        serviceCallback?.let { callback->
            callback.getTripDetectionNotification()?.let { notification ->
                val notificationId = callback.getTripDetectionNotificationId()

                // Backup the notification to restore it later
                BackupNotification.save(this@DrivingService, notification, notificationId)

                success = startForegroundInternal(notification, notificationId) { "TripDetection" }
            }
        }

        return success
    }

    /**
     * Starts this service foreground with the trip started notification.
     */
    private fun startTripRunningForeground(): Boolean {
        var success = false

        serviceCallback?.let { callback->
            // Start trip started notification - in foreground.
            callback.getTripStartedNotification()?.let { notification ->
                val notificationId = callback.getTripStartedNotificationId()
                // The trip-started notification is not backed up, so only the detection
                // notification can be restored.
                success = startForegroundInternal(notification, notificationId) { "TripStarted" }
            }
        }

        return success
    }

    /**
     * Stops trip running foreground state and starts trip detection foreground state.
     */
    private fun stopTripRunningForeground() {
        // Stop trip started notification - in foreground.
        stopForeground(true)
        // Cleared here and not set again by startTripDetectionForeground, so the next
        // onStartCommand runs the full chain once more.
        isStartedForeground = false

        val prefs = LibSettings[this@DrivingService]
        // With automatic detection off, nothing remains for the service to do after a trip, so it
        // stops.
        if (prefs.automaticTripDetectionEnabled) {
            // Start foreground again to have service in foreground state.
            startTripDetectionForeground()
        } else {
            stopSelf()
        }
    }

    private fun handleActivityTransitionIntent(intent: Intent) {
        // Only a vehicle-entered transition is forwarded; other transition results are ignored.
        if (MobileServicesWrapper.isActivityInVehicleEnteredResult(intent)) {
            nativeInterface?.platformInterface?.serviceHandler?.onActivityInVehicleDetected()
        }
    }

    private fun handleActivityRecognitionIntent(intent: Intent) {
        // A null motion result is ignored.
        MobileServicesWrapper.getMotionActivityResult(intent)?.let {
            nativeInterface?.platformInterface?.serviceHandler?.onActivityRecognition(it)
        }
    }

    private fun handleGeofencingIntent(intent: Intent) {
        // A null exit location is ignored.
        MobileServicesWrapper.getGeofenceExitLocation(intent)?.let {
            nativeInterface?.platformInterface?.serviceHandler?.onGeofenceExit(it)
        }
    }

    private fun handleLocationIntent(intent: Intent) {
        try {

            // Check if regular GMS location update
            var locations = MobileServicesWrapper.getLocations(intent)

            // Check if location is sent by some other means
            if (locations == null && intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                intent.getParcelableExtra<Location?>(LocationManager.KEY_LOCATION_CHANGED)?.let {
                    locations = listOf(it)
                }
            }

            locations?.let {
                nativeInterface?.platformInterface?.serviceHandler?.onLocations(it)
            }
        } catch (e: Exception) {
            // A parsing failure is logged and dropped, so a bad intent cannot crash
            // onStartCommand.
            Logger.logE("Failed to parse locations from intent: ${e.message}")
        }
    }

    private fun handleStartSimulationIntent(intent: Intent) {
        // Name and directory are both required; the speed defaults to 1. For example, name "a" and
        // dir "/x" with no speed become start("a", "/x", 1f), run once a callback is registered.
        val extras = intent.extras ?: return

        if (extras.containsKey(EXTRA_SIMULATION_TRIP_NAME)) {
            val tripName = extras.getString(EXTRA_SIMULATION_TRIP_NAME) ?: return
            if (extras.containsKey(EXTRA_SIMULATION_TRIP_DIR)) {
                val tripDir = extras.getString(EXTRA_SIMULATION_TRIP_DIR) ?: return
                val speedFactor = if (extras.containsKey(EXTRA_SIMULATION_SPEED))
                    extras.getFloat(EXTRA_SIMULATION_SPEED) else 1f
                doWhenBound {
                    simulationPlayer.start(tripName, tripDir, speedFactor)
                }
            }
        }
    }

    private fun handleStartTripIntent(intent: Intent) {
        // A missing extra or missing extras both mean false, that is, no manual end.
        val isManualEnd = intent.extras?.getBoolean(EXTRA_START_TRIP_IS_MANUAL_END)
                ?: false
        nativeInterface?.performStartTrip(isManualEnd)
    }

    private fun handleStopSimulationIntent() {
        simulationPlayer.stop()
    }

    /**
     * @return false if the notification ID is not valid, true otherwise.
     */
    private fun startForegroundInternal(notification: Notification, notificationId: Int, tag: () -> String): Boolean {

        // Check notification ID validity and skip if not valid
        if (notificationId == 0) {
            // startForeground rejects an ID of 0, so the call is skipped and the caller can fall
            // back.
            Logger.logE("Cannot set foreground notification: ${tag.invoke()} notification ID must not be 0")
            return false
        }

        try {
            // From API 29 the compat helper is used; older versions call startForeground directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForeground(
                    this,
                    notificationId,
                    notification
                )
            } else {
                startForeground(notificationId, notification)
            }
        }
        catch (e: Exception) {
            // An exception is only logged, and the method still returns true, so the caller's
            // fallbacks do not run.
            e.printStackTrace()
            Logger.logE("Error while starting service. action: $lastIntentAction message:${e.message}")
        }
        return true
    }

    /**
     * Implemented by the bound client. It receives detector events through the native interface
     * and supplies the foreground notifications; returning an ID of 0 makes the service refuse
     * that notification.
     */
    interface Callback {

        fun onComputedGps(location: Location)
        fun onSystemGps(location: Location)

        fun onTripPossiblyStarted(timestamp: Double, tripStartLocation: Location)
        fun onTripStartCancelled(timestamp: Double)
        fun onTripStarted(timestamp: Double, tripStartLocation: Location)
        fun onTripDiscarded(reason: Int)
        fun onTripEnded(timestamp: Double, tripEndLocation: Location)
        fun onDistanceDrivenUpdated(distance: Double)
        fun onTripFinalData(tripData: TripReport)

        fun onEventStarted(event: TripEvent)
        fun onEventEnded(event: TripEvent)
        fun onEventCancelled(event: TripEvent)
        fun onEventUpdated(event: TripEvent)

        fun onDetectorAngleChanged(angleSquare: Double)
        fun onDetectorStateChanged(state: Int)

        fun onSimulationStateChanged(enabled: Boolean)

        /**
         * Relative altitude from the start of a trip.
         */
        fun onSystemRelativeAltitude(relativeAltitude: Double, rawAltitude: Double, seaLevelAltitude: Double)

        /**
         * Returns notification object used for ongoing state of the service.
         */
        fun getTripDetectionNotification(): Notification?
        fun getTripDetectionNotificationId(): Int
        /**
         * A null notification counts as a failure and leads startForegroundInternal to the next
         * fallback.
         */
        fun getTripStartedNotification(): Notification?
        fun getTripStartedNotificationId(): Int
    }

    companion object {
        /**
         * These values are the actions that onStartCommand dispatches on.
         */
        const val ACTION_ACTIVITY_RECOGNITION = "Driving.ActivityRecognition"
        const val ACTION_ACTIVITY_TRANSITION = "Driving.ActivityTransition"
        const val ACTION_GEOFENCE = "Driving.Geofence"
        const val ACTION_LOCATION_UPDATE = "Driving.LocationUpdate"
        const val ACTION_PHONE_BOOT = "Driving.PhoneBoot"
        const val ACTION_START_AUTOMATIC_DETECTION = "Driving.StartService"
        const val ACTION_START_SIMULATION = "Driving.StartSimulation"
        const val ACTION_START_TRIP = "Driving.StartTrip"
        const val ACTION_STOP_SIMULATION = "Driving.StopSimulation"
        const val ACTION_WAKE_UP = "Driving.WakeUp"

        const val EXTRA_SIMULATION_SPEED = "Driving.SimulationSpeed"
        const val EXTRA_SIMULATION_TRIP_DIR = "Driving.SimulationTripDir"
        const val EXTRA_SIMULATION_TRIP_NAME = "Driving.SimulationTripName"
        const val EXTRA_START_TRIP_IS_MANUAL_END = "Driving.Extra.StartTrip.IsManualEnd"

        private fun getPendingIntent(context: Context, action: String): PendingIntent {
            // Every PendingIntent uses request code 0; they stay distinct because their actions
            // differ, and FLAG_UPDATE_CURRENT replaces the extras of an existing one.
            return PendingIntent.getService(context, 0,
                Intent(context, DrivingService::class.java).apply { this.action = action },
                PendingIntent.FLAG_UPDATE_CURRENT.asMutableFlag())
        }

        /**
         * The application context is used so the PendingIntent does not hold on to a shorter-lived
         * context.
         */
        fun getActivityRecognitionPendingIntent(context: Context) = getPendingIntent(context.applicationContext, ACTION_ACTIVITY_RECOGNITION)

        fun getActivityTransitionPendingIntent(context: Context) = getPendingIntent(context.applicationContext, ACTION_ACTIVITY_TRANSITION)

        /**
         * Geofence events are delivered to GeofenceReceiver as a broadcast.
         */
        fun getGeofencingPendingIntent(context: Context) = PendingIntent.getBroadcast(context, 0,
            Intent(context, GeofenceReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT.asMutableFlag())

        fun getLocationUpdatesPendingIntent(context: Context) = getPendingIntent(context.applicationContext, ACTION_LOCATION_UPDATE)
    }
}
