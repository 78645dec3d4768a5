/*
 * Exposes a process-wide singleton that an app initializes once, after input, license and hardware
 * checks, and then uses to control a bound foreground DrivingService for trip detection, manual
 * trips and simulations. Control calls either act on the bound service directly or start and bind
 * it, and the pending intent is replayed once the binding connects. The service reports back
 * through one callback object that fans each event out to the registered event, location and
 * sensor listener sets, while log messages are reposted to the main thread. Trip detection state
 * is shared between user calls and a battery listener that suspends and resumes it. The service is
 * stopped whenever detection is off and no trip or simulation still needs it, and most public
 * members throw until initialize has returned Initialized.
 */
package com.brilabex.driving

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import authlib.Auth as SygicAuthApi
import com.brilabex.driving.core.alarm.KeepAliveAlarmManager
import com.brilabex.driving.core.auth.BrilabexAuth
import com.brilabex.driving.core.common.Logger
import com.brilabex.driving.core.common.PermissionsUtils
import com.brilabex.driving.core.common.SparseLauncher
import com.brilabex.driving.core.common.Utils
import com.brilabex.driving.core.common.getUserAgent
import com.brilabex.driving.core.common.startForegroundServiceSafely
import com.brilabex.driving.core.common.toDate
import com.brilabex.driving.core.common.toDetectorState
import com.brilabex.driving.core.common.toTripState
import com.brilabex.driving.core.exception.DrivingException
import com.brilabex.driving.core.report.TripReporter
import com.brilabex.driving.core.telemetry.TelemetryManager
import com.brilabex.driving.core.user.UserManager
import com.brilabex.driving.data.DetectorState
import com.brilabex.driving.data.TripEvent
import com.brilabex.driving.data.TripReport
import com.brilabex.driving.data.TripState
import com.brilabex.driving.licensing.BrilabexLicense
import com.brilabex.driving.licensing.BrilabexLicensing
import com.brilabex.driving.mobile_services.MobileServicesWrapper
import com.brilabex.driving.notification.NotificationProvider
import com.brilabex.driving.receivers.BatteryReceiver
import com.brilabex.driving.receivers.LocationProviderReceiver
import com.brilabex.driving.simulation.SimulationManager
import com.brilabex.driving.trips.LocalTripsManager
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Only the companion's initialize creates instances, and only after every check passes. The
 * constructor persists initializer settings, picks the auth object, sends pending trip reports and
 * schedules telemetry.
 */
class Driving private constructor(initializer: Initializer) {

    /**
     * Holds the application context rather than the passed one, so an Activity given to
     * Initializer is not retained. The context getter throws once this reference is cleared.
     */
    private val wContext: WeakReference<Context> = WeakReference(initializer.context.applicationContext)
    /**
     * Moves logging and upload notifications onto the main thread before listeners see them.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    private val libSettings = LibSettings.get(initializer.context)
    /**
     * SupervisorJob keeps one failed child from cancelling the others. deinitInstance cancels this
     * scope, so coroutines launched on it afterwards do not run.
     */
    private val drivingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal val telemetryManager = TelemetryManager.getInstance(initializer.context)
    /**
     * Every addTelemetryActivity call goes through this launcher, which is built with a one-minute
     * span.
     */
    private val sparseLauncher = SparseLauncher(1, TimeUnit.MINUTES)

    /**
     * These sets are backed by ConcurrentHashMap. Adding the same listener twice keeps one entry,
     * and iterating while another thread adds or removes a listener does not throw
     * ConcurrentModificationException.
     */
    private val eventListeners: MutableSet<EventListener> = Collections.newSetFromMap(ConcurrentHashMap())
    private val locationListeners: MutableSet<LocationListener> = Collections.newSetFromMap(ConcurrentHashMap())
    private val sensorListeners: MutableSet<SensorListener> = Collections.newSetFromMap(ConcurrentHashMap())
    internal val loggingListeners: MutableSet<LoggingListener> = Collections.newSetFromMap(ConcurrentHashMap())

    private val batteryReceiver = BatteryReceiver(initializer.context)
    private val locationProviderReceiver = LocationProviderReceiver(initializer.context)
    val isLocationProviderEnabledLiveData: LiveData<Boolean> = locationProviderReceiver.isLocationProviderEnabledLiveData
    /**
     * Installed as Logger's listener in init. It reposts each message to the main looper, so
     * LoggingListener implementations always run on the main thread.
     */
    private val loggingListener = object : LoggingListener {
        override fun onLoggedMessage(time: Date, message: String, severity: LogSeverity) {
            mainHandler.post {
                for (listener in loggingListeners) {
                    listener.onLoggedMessage(time, message, severity)
                }
            }
        }
    }

    /**
     * Set once in init, either to an auth object created from library settings or to the one the
     * caller supplied.
     */
    internal var brilabexAuth: SygicAuthApi
    private var notificationProvider: NotificationProvider? = initializer.notificationProvider
    /**
     * Intent remembered by doStartService when no service is bound, so that onServiceConnected can
     * start it after binding completes.
     */
    private var serviceIntent: Intent? = null
    /**
     * Non-null only while the service is bound. Most controls below silently do nothing while it
     * is null.
     */
    private var remoteService: DrivingService? = null

    val simulationManager: SimulationManager by lazy { SimulationManager(this) }
    /**
     * Created on first access only, so the initialization check runs just that once. It shares
     * drivingScope, which deinitInstance cancels.
     */
    val localTripsManager: LocalTripsManager by lazy {
        checkIfInitialized()
        LocalTripsManager(context, drivingScope)
    }

    /**
     * Throws IllegalStateException if the weak reference has been cleared.
     */
    private val context: Context get() = wContext.get() ?: throwNotInitialized()

    private var tripState: TripState = TripState.NotStarted
    private var detectorState: DetectorState = DetectorState.Disoriented
    private var tripDrivenDistance : Double = -1.0
    private var tripStartTime : Date? = null
    private var isTripRunning = false

    /**
     * Persisted in library settings and, if the service is bound, pushed to it immediately.
     */
    var developerMode: Boolean
        get() {
            checkIfInitialized()
            return libSettings.developerMode
        }
        set(value) {
            checkIfInitialized()
            libSettings.developerMode = value
            remoteService?.setDeveloperMode(value)
        }

    /**
     * Persisted like developerMode; the bound service receives the severity in its integer form
     * from toInt.
     */
    var loggingLevel: LogSeverity
        get() {
            checkIfInitialized()
            return libSettings.loggingLevel
        }
        set(value) {
            checkIfInitialized()
            libSettings.loggingLevel = value
            remoteService?.setLoggingLevel(value.toInt())
        }

    /**
     * Each read calls createFromPrefs and each write calls saveToPrefs, so edits to a returned
     * object are stored only by assigning it back.
     */
    var vehicleSettings: VehicleSettings
        get() {
            checkIfInitialized()
            return VehicleSettings.createFromPrefs(context)
        }
        set(value) {
            checkIfInitialized()
            addTelemetryActivity()
            value.saveToPrefs(context)
        }

    /**
     * The setter reschedules telemetry uploading and records activity before the new configuration
     * is saved.
     */
    var configuration: Configuration
        get() {
            checkIfInitialized()
            return Configuration.getOrCreate(context)
        }
        set(config) {
            checkIfInitialized()
            scheduleTelemetryUploading()
            addTelemetryActivity()
            config.saveToPrefs(context)
        }

    /**
     * Set true by enableTripDetection even when the battery blocks the service start, and false by
     * any disable. checkServiceStatusAfterTripEnd and the simulation callback stop the service
     * only while this is false.
     */
    private var tripDetectionEnabled = false
    /**
     * Marks that the battery, not the user, stopped or blocked detection, so
     * batteryConditionListener knows to resume it. A user disable clears it.
     */
    private var tripDetectionSuspendedByBattery = false

    /**
     * bindService in doStartService returns at once, so the start of a stored intent is deferred
     * to this connection callback.
     */
    private val serviceConnection = object: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of another type leaves remoteService null, so nothing is registered or
            // started.
            remoteService = (binder as? DrivingService.LocalBinder)?.service
            remoteService?.registerCallback(serviceCallback)

            // Start the service once it is bound, if a start was requested
            serviceIntent?.let { intent ->
                startForegroundService(intent)
                wContext.get()?.let { KeepAliveAlarmManager.setUp(it) }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            remoteService = null
        }
    }

    /**
     * This listener is registered only by a user enable, so its transitions pass calledByUser
     * false. The receiver stays registered, and suspension does not clear the persisted detection
     * flag.
     */
    private val batteryConditionListener = object : BatteryReceiver.BatteryConditionListener {
        override fun onBatteryConditionChanged(batteryOk: Boolean) {
            if (batteryOk) {
                // Resumes only if the battery itself suspended detection. A user disable clears
                // the flag and also unregisters this listener.
                if (tripDetectionSuspendedByBattery) {
                    Logger.logD("Trip detection re-enabled by battery condition")
                    tripDetectionSuspendedByBattery = false
                    enableTripDetection(false)
                }
            } else {
                Logger.logD("Trip detection disabled by battery condition")
                tripDetectionSuspendedByBattery = true
                // The flag is set even when detection is already off, so the next good reading
                // enables detection either way.
                if (tripDetectionEnabled) {
                    disableTripDetection(false)
                }
            }
        }
    }

    /**
     * Receives every service notification and forwards it to the matching listener set. Unlike
     * logging and upload events, these are dispatched on whatever thread the service calls them
     * from.
     */
    private val serviceCallback = object : DrivingService.Callback {
        override fun onDetectorAngleChanged(angle: Double) {
            for (listener in eventListeners) {
                listener.onDetectorAngleChanged(angle)
            }
        }

        override fun onDetectorStateChanged(stateCode: Int) {
            for (listener in eventListeners) {
                listener.onDetectorStateChanged(stateCode.toDetectorState())
            }
        }

        override fun onDistanceDrivenUpdated(distance: Double) {
            for (listener in eventListeners) {
                listener.onDistanceDrivenUpdated(distance)
            }
        }

        override fun onEventCancelled(event: TripEvent) {
            for (listener in eventListeners) {
                listener.onEventCancelled(event)
            }
        }

        override fun onEventEnded(event: TripEvent) {
            for (listener in eventListeners) {
                listener.onEventFinished(event)
            }
        }

        override fun onEventStarted(event: TripEvent) {
            for (listener in eventListeners) {
                listener.onEventStarted(event)
            }
        }

        override fun onEventUpdated(event: TripEvent) {
            for (listener in eventListeners) {
                listener.onEventUpdated(event)
            }
        }

        // Returns zero when no NotificationProvider was given; in that case the notification
        // getters return null.
        override fun getTripStartedNotificationId() = notificationProvider?.tripStartedNotificationId ?: 0

        override fun getTripStartedNotification() = notificationProvider?.tripStartedNotification

        override fun getTripDetectionNotificationId() = notificationProvider?.tripDetectionNotificationId ?: 0

        override fun getTripDetectionNotification() = notificationProvider?.tripDetectionNotification

        override fun onTripDiscarded(reasonCode: Int) {
            // Runs before listeners are told, so with detection off the service is already stopped
            // when onTripDiscarded fires.
            checkServiceStatusAfterTripEnd()
            // reasonCode is used as an ordinal into TripDiscardReason, so a code outside its range
            // throws before any listener is called.
            val reason = TripDiscardReason.values()[reasonCode]
            for (listener in eventListeners) {
                listener.onTripDiscarded(reason)
            }
        }

        override fun onTripEnded(timestamp: Double, location: Location) {
            checkServiceStatusAfterTripEnd()
            for (listener in eventListeners) {
                listener.onTripFinished(timestamp.toDate(), location)
            }
        }

        override fun onTripFinalData(trip: TripReport) {
            for (listener in eventListeners) {
                listener.onTripFinalData(trip)
            }
        }

        override fun onTripPossiblyStarted(timestamp: Double, location: Location) {
            for (listener in eventListeners) {
                listener.onTripPossiblyStarted(timestamp.toDate(), location)
            }
        }

        override fun onTripStartCancelled(timestamp: Double) {
            checkServiceStatusAfterTripEnd()
            for (listener in eventListeners) {
                listener.onTripStartCancelled(timestamp.toDate())
            }
        }

        override fun onTripStarted(timestamp: Double, location: Location) {
            for (listener in eventListeners) {
                listener.onTripStarted(timestamp.toDate(), location)
            }
        }

        override fun onComputedGps(location: Location) {
            for (listener in locationListeners) {
                listener.onComputedLocation(location)
            }
        }

        override fun onSystemGps(location: Location) {
            for (listener in locationListeners) {
                listener.onLocation(location)
            }
        }

        override fun onSystemRelativeAltitude(timestamp: Double, relativeAltitude: Double, startingPressureNormalAltitude: Double) {
            for (listener in sensorListeners) {
                listener.onRelativeAltitude(timestamp.toDate(), relativeAltitude, startingPressureNormalAltitude)
            }
        }

        override fun onSimulationStateChanged(running: Boolean) {
            // simulationManager is lazy, so the first simulation callback creates it if nothing
            // else has.
            simulationManager.setSimulationRunning(running)
            val context = wContext.get()
            // When a simulation ends and detection is off, the service is stopped. With detection
            // on, it keeps running for detection.
            if (!running && !tripDetectionEnabled && context != null) {
                doStopService(context)
            }
        }
    }

    /**
     * Initializer configuration and vehicle settings overwrite the stored ones only when non-null.
     */
    init {
        Logger.loggingListener = loggingListener

        initializer.configuration?.saveToPrefs(initializer.context)
        initializer.vehicleSettings?.saveToPrefs(initializer.context)

        // A null country keeps the stored value.
        initializer.countryIso?.run { libSettings.countryIso = this }

        // The default config turns on internal auth and stores its URL. An external auth object
        // clears the stored URL and is used as given.
        brilabexAuth = when (val config = initializer.brilabexAuth) {
            is BrilabexAuthConfig.Default -> {
                libSettings.useInternalBrilabexAuth = true
                libSettings.authUrl = config.authUrl
                BrilabexAuth.create(initializer.context, libSettings)
            }
            is BrilabexAuthConfig.UseExternalAuth -> {
                libSettings.useInternalBrilabexAuth = false
                libSettings.authUrl = ""
                config.brilabexAuth
            }
        }

        // Pending trip reports are sent on every construction, that is, on each successful
        // initialize.
        TripReporter(initializer.context)
            .sendReports()

        scheduleTelemetryUploading()
        addTelemetryActivity()
    }

    /**
     * Records foreground activity through the one-minute launcher and launches on drivingScope, so
     * it runs on the main dispatcher. Once deinitInstance has cancelled the scope, nothing more is
     * recorded.
     */
    private fun addTelemetryActivity() {
        sparseLauncher.launch {
            drivingScope.launch {
                telemetryManager.addForegroundActivity()
            }
        }
    }

    /**
     * Checks the companion state, not this instance. A call on a kept reference therefore throws
     * after deinitialize or after a failed re-initialize.
     */
    private fun checkIfInitialized() {
        if (initState != InitState.Initialized) {
            throw IllegalStateException("Library is not initialized")
        }
    }

    /**
     * Order matters here. stopSimulation and endTrip still need the bound service, and endTrip
     * needs the Initialized state, so both run before the service is stopped, and the state is
     * reset last.
     */
    private fun deinitInstance() {
        stopSimulation()
        endTrip()
        doStopService(context)
        eventListeners.clear()
        sensorListeners.clear()
        locationListeners.clear()
        loggingListeners.clear()
        batteryReceiver.unregister()
        drivingScope.cancel()
        notificationProvider = null
        setInitState(InitState.Uninitialized)
    }

    private fun scheduleTelemetryUploading() {
        context.let {
            telemetryManager.scheduleUploading(it)
        }
    }

    private fun startForegroundService(intent: Intent) {
        context.startForegroundServiceSafely(intent)
    }

    /**
     * Synchronized on this instance, as is doStartService. Does nothing when unbound. Otherwise it
     * asks the service to stop, stops it, cancels the keep-alive alarm, unbinds, and clears
     * remoteService so that later start requests bind again.
     */
    @Synchronized
    private fun doStopService(context: Context) {
        remoteService?.run {
            stopService()
            context.stopService(Intent(context, DrivingService::class.java))
            KeepAliveAlarmManager.cancel(context)
            context.unbindService(serviceConnection)
            remoteService = null
        }
    }

    /**
     * Called from trip-end callbacks. A trip started while detection was off keeps the service
     * running only until that trip ends.
     */
    private fun checkServiceStatusAfterTripEnd() {
        if (!tripDetectionEnabled) {
            wContext.get()?.let { doStopService(it) }
        }
    }

    /**
     * Silently ignored when the service is not bound.
     */
    fun addDashcamEvent(isSignificant: Boolean, isForce: Boolean) {
       checkIfInitialized()
        remoteService?.enableDashcam(isSignificant, isForce)
    }

    /**
     * Adding a listener that is already present has no effect, because each set holds a listener
     * once.
     */
    fun addEventListener(listener: EventListener) {
        checkIfInitialized()
        eventListeners.add(listener)
        addTelemetryActivity()
    }

    fun addLocationListener(listener: LocationListener) {
        checkIfInitialized()
        locationListeners.add(listener)
        addTelemetryActivity()
    }

    /**
     * Without developer mode an info line is logged and the message is not passed to Logger.
     */
    fun addLog(severity: LogSeverity, message: String) {
        checkIfInitialized()
        if (!libSettings.developerMode) {
            Logger.logI("sendLog failed. Developer mode must be on")
            return
        }
        Logger.log(severity, message)
    }

    fun addLoggingListener(listener: LoggingListener) {
        checkIfInitialized()
        loggingListeners.add(listener)
        addTelemetryActivity()
    }

    fun addSensorListener(listener: SensorListener) {
        checkIfInitialized()
        sensorListeners.add(listener)
        addTelemetryActivity()
    }

    /**
     * When bound, the intent is started as a foreground service at once and the keep-alive alarm
     * is set. Otherwise the intent is stored and bindService with BIND_AUTO_CREATE creates the
     * service. Example: startTrip with no service stores a Driving.StartTrip intent and binds, and
     * onServiceConnected starts it.
     */
    @Synchronized
    private fun doStartService(context: Context, action: String, bundle: Bundle? = null) {
        Intent(context, DrivingService::class.java).run {
            this.action = action
            bundle?.let { putExtras(it) }
            remoteService?.let {
                startForegroundService(this)
                KeepAliveAlarmManager.setUp(context)
            } ?: run {
                serviceIntent = this
                context.bindService(this, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /**
     * The public disable counts as a user call: it unregisters the battery receiver and clears the
     * persisted flag.
     */
    fun disableTripDetection() {
        disableTripDetection(true)
    }

    fun disableTripDetection(calledByUser: Boolean) {
        checkIfInitialized()

        if (calledByUser) {
            batteryReceiver.unregister()
            tripDetectionSuspendedByBattery = false
            libSettings.automaticTripDetectionEnabled = (false)
            addTelemetryActivity()
        }

        // With a trip running the service keeps going. checkServiceStatusAfterTripEnd stops it
        // when that trip ends, since tripDetectionEnabled is false by then.
        remoteService?.let {
            it.enableTripDetection(false)
            if (!it.isTripRunning) {
                doStopService(context)
            }
        }

        tripDetectionEnabled = false
    }

    /**
     * Returns whether the service start was requested. The flag and the persisted setting are set
     * true before the battery check, so a blocked start still counts as enabled and is resumed
     * later by batteryConditionListener.
     */
    private fun enableTripDetection(calledByUser: Boolean): Boolean {
        checkIfInitialized()

        if (calledByUser) {
            batteryReceiver.register(batteryConditionListener)
            addTelemetryActivity()
        }

        tripDetectionEnabled = true
        libSettings.automaticTripDetectionEnabled = (true)

        val isTripDetectionStarted = batteryReceiver.isTripDetectionAllowed().also {
            if (it) {
                // Normal flow: battery conditions are okay, trip detection will be enabled
                doStartService(context, "Driving.StartService")
            } else {
                // Battery conditions are not okay at the moment, trip detection will not start
                // If user clicked enable, trip detection will start automatically once battery is in proper state
                tripDetectionSuspendedByBattery = true
                Logger.logI("Trip detection not started due to battery condition.")
            }
        }
        return isTripDetectionStarted
    }

    /**
     * The public entry is a user call; it returns false when the battery blocked the start.
     */
    fun enableTripDetection() = enableTripDetection(true)

    /**
     * Reaches the service only when it is bound; otherwise nothing ends, but telemetry activity is
     * still recorded.
     */
    fun endTrip() {
        checkIfInitialized()
        remoteService?.endTrip()
        addTelemetryActivity()
    }

    /**
     * Needs no initialization.
     */
    fun ensurePermissions(activity: Activity) {
        PermissionsUtils(activity).ensurePermissions()
    }

    fun getDetectorState(): DetectorState {
        checkIfInitialized()
        // Falls back to Disoriented when no service is bound.
        return remoteService?.getDetectorState()?.toDetectorState() ?: DetectorState.Disoriented
    }

    fun getTripDrivenDistance(): Double {
        checkIfInitialized()
        // Returns -1.0 when no service is bound.
        return remoteService?.getTripDrivenDistance() ?: -1.0
    }

    /**
     * Service time is in seconds and becomes milliseconds here, and a negative value means there
     * is no start time. Example: 12.5 becomes Date(12500), and -1.0 becomes null. The result is
     * also null when unbound.
     */
    fun getTripStartTime(): Date? {
        checkIfInitialized()
        return remoteService?.getTripStartTime()?.let { timestamp ->
            when {
                timestamp < 0 -> null
                else -> Date((timestamp * 1000).toLong())
            }
        }
    }

    fun getTripState(): TripState {
        checkIfInitialized()
        // Falls back to NotStarted when unbound, as isTripRunning below falls back to false.
        return remoteService?.getTripState()?.toTripState() ?: TripState.NotStarted
    }

    fun isTripRunning(): Boolean {
        checkIfInitialized()
        return (remoteService?.isTripRunning ?: false)
    }

    fun removeEventListener(listener: EventListener) {
        checkIfInitialized()
        eventListeners.remove(listener)
        addTelemetryActivity()
    }

    fun removeLocationListener(listener: LocationListener) {
        checkIfInitialized()
        locationListeners.remove(listener)
        addTelemetryActivity()
    }

    fun removeLoggingListener(listener: LoggingListener) {
        checkIfInitialized()
        loggingListeners.remove(listener)
        addTelemetryActivity()
    }

    fun removeSensorListener(listener: SensorListener) {
        checkIfInitialized()
        sensorListeners.remove(listener)
        addTelemetryActivity()
    }

    /**
     * Posted to the main looper, so EventListener.onTripUploaded always runs on the main thread.
     */
    internal fun onTripUploaded(uploadTripResult: UploadTripResult) {
        mainHandler.post {
            for (listener in eventListeners) {
                listener.onTripUploaded(uploadTripResult)
            }
        }
    }

    /**
     * No initialization check is made here. The name, directory and speed travel as extras of a
     * Driving.StartSimulation start, which binds the service first if needed.
     */
    internal fun runSimulation(name: String, dir: String, speed: Float) {
        val extras = Bundle().apply {
            putString("Driving.SimulationTripName", name)
            putString("Driving.SimulationTripDir", dir)
            putFloat("Driving.SimulationSpeed", speed)
        }
        doStartService(context, "Driving.StartSimulation", extras)
    }

    /**
     * Sent only when bound, because the stop is itself delivered as a start intent that would
     * otherwise bind and create the service.
     */
    internal fun stopSimulation() {
        if (remoteService != null) {
            doStartService(context, "Driving.StopSimulation")
        }
    }

    /**
     * Ignored when the service is not bound, as is setTailgatingTimeDistance.
     */
    fun setRoadLimit(speed: Double) {
        checkIfInitialized()
        remoteService?.let {
            it.setRoadLimit(speed)
        }
    }

    fun setTailgatingTimeDistance(distance: Double) {
        checkIfInitialized()
        remoteService?.let{
            it.setTailgatingTimeDistance(distance)
        }
    }

    fun startTrip() {
        startTrip(false)
    }

    fun startTripWithManualEnd() {
        startTrip(true)
    }

    /**
     * When bound, the service starts the trip directly. Otherwise the manual-end choice rides on
     * the Driving.StartTrip intent, which binds and starts the service first.
     */
    private fun startTrip(isManualEnd: Boolean) {
        checkIfInitialized()
        remoteService?.let {
            when {
                isManualEnd -> it.startTripWithManualEnd()
                else -> it.startTrip()
            }
        } ?: run {
            val extras = Bundle()
            extras.putBoolean("Driving.Extra.StartTrip.IsManualEnd", isManualEnd)
            doStartService(context, "Driving.StartTrip", extras)
        }

        addTelemetryActivity()
    }

    /**
     * Sends stored reports through a fresh TripReporter, as init does.
     */
    fun uploadTrips() {
        checkIfInitialized()
        TripReporter(context).sendReports()
    }

    /**
     * Hardware and services are probed once, at construction. Every property reads a bit from the
     * stored mask, so later changes on the device are not reflected.
     */
    class CompatibilityResult(context: Context) {

        companion object {
            /**
             * Each flag is a separate bit. Example: a device lacking only the gyroscope and the
             * step counter gets 0b00000001 or 0b00000100, which is 5. So isGyroscopeMissing and
             * isPedometerMissing are true, and isCompatible stays true.
             */
            private const val MISSING_ACCELEROMETER = 0b00000010
            private const val MISSING_GYROSCOPE = 0b00000001
            private const val MISSING_PEDOMETER = 0b00000100
            private const val MISSING_GP_SERVICES = 0b00001000
            private const val VIRTUAL_GYROSCOPE = 0b00010000
            private const val MISSING_PERMISSIONS_FOR_MOBILE_SERVICES = 0b00100000
        }

        private val compatibility: Int = kotlin.run {
            var value = 0

            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)) {
                value = value or MISSING_ACCELEROMETER
            }
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
                value = value or MISSING_GYROSCOPE
            }
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
                value = value or MISSING_PEDOMETER
            }
            if (!Utils.isMobileServicesAvailable(context)) {
                value = value or MISSING_GP_SERVICES
            }
            if (checkVirtualGyroscope(context)) {
                value = value or VIRTUAL_GYROSCOPE
            }
            if (!MobileServicesWrapper.hasRequiredPermissions(context)) {
                value = value or MISSING_PERMISSIONS_FOR_MOBILE_SERVICES
            }
            return@run value
        }

        val isAccelerometerMissing get() = (compatibility and MISSING_ACCELEROMETER) != 0

        fun hasMissingPermissionForMobileServices() = (compatibility and MISSING_PERMISSIONS_FOR_MOBILE_SERVICES) != 0

        /**
         * Only the accelerometer decides this; initialize applies the gyroscope rule separately.
         */
        val isCompatible get() = !isAccelerometerMissing

        val isGyroscopeMissing get() = (compatibility and MISSING_GYROSCOPE) != 0

        val isMobileServicesMissing get() = (compatibility and MISSING_GP_SERVICES) != 0

        @Deprecated(
            message = "Method renamed, use isMobileServicesMissing instead",
            replaceWith = ReplaceWith("isMobileServicesMissing")
        )
        val isGooglePlayServicesMissing get() = isMobileServicesMissing

        val isPedometerMissing get() = (compatibility and MISSING_PEDOMETER) != 0

        val isVirtualGyroscope get() = (compatibility and VIRTUAL_GYROSCOPE) != 0

        /**
         * Checked only when a gyroscope feature is declared; a missing default sensor counts as
         * not virtual.
         */
        private fun checkVirtualGyroscope(context: Context): Boolean {
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
                val sensorManager = context.getSystemService(Activity.SENSOR_SERVICE) as SensorManager
                val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

                if (gyroscope != null && Utils.isVirtualGyroscope(gyroscope)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * The default empty bodies here and in EventListener and SensorListener let implementers
     * override only the callbacks they need.
     */
    interface LocationListener {

        fun onComputedLocation(location: Location) {}

        fun onLocation(location: Location) {}
    }

    interface EventListener {

        fun onDetectorAngleChanged(angle: Double) {}

        fun onDetectorStateChanged(state: DetectorState) {}

        fun onDistanceDrivenUpdated(distance: Double) {}

        fun onEventCancelled(event: TripEvent) {}

        fun onEventFinished(event: TripEvent) {}

        fun onEventStarted(event: TripEvent) {}

        fun onEventUpdated(event: TripEvent) {}

        fun onTripDiscarded(reason: TripDiscardReason) {}

        fun onTripFinalData(trip: TripReport) {}

        fun onTripFinished(time: Date, location: Location) {}

        fun onTripPossiblyStarted(time: Date, location: Location) {}

        fun onTripStartCancelled(time: Date) {}

        fun onTripStarted(time: Date, location: Location) {}

        fun onTripUploaded(uploadTripResult: UploadTripResult) {}
    }

    /**
     * Has no default, so every LoggingListener must implement it. It is called on the main thread.
     */
    interface LoggingListener {

        fun onLoggedMessage(time: Date, message: String, severity: LogSeverity)
    }

    interface SensorListener {

        fun onRelativeAltitude(time: Date, relativeAltitude: Double, startingPressureNormalAltitude: Double) {}
    }

    class Initializer @JvmOverloads constructor(
        val context: Context,
        val clientId: String,
        val userId: String,
        val license: BrilabexLicense,
        val userType: UserType = UserType.User,
        val notificationProvider: NotificationProvider? = null,
        val configuration: Configuration? = null,
        val vehicleSettings: VehicleSettings? = null,
        val countryIso: String? = null,
        val developerMode: Boolean = false,
        val loggingLevel: LogSeverity = LogSeverity.Info,
        val allowNoGyroMode: Boolean = false,
        val brilabexAuth: BrilabexAuthConfig = BrilabexAuthConfig.Default()
    )

    /**
     * Uninitialized and Initialized are singletons and the rest are data classes, so the
     * inequality check in setInitState compares error states by content.
     */
    sealed class InitState {
        object Uninitialized : InitState()
        object Initialized : InitState()

        data class OtherError(val error: String?): InitState()
        data class InvalidLicense(val error: String): InitState()
        data class IncompatibleHardware(val compatibilityResult: CompatibilityResult) : InitState()
    }

    companion object {

        /**
         * initialize rejects a userId longer than this.
         */
        private const val MAX_USER_ID_LENGTH = 8192
        private var sInstance: Driving? = null
        private var isInitialized = false
        private val _initStateLiveData: MutableLiveData<InitState> = MutableLiveData(InitState.Uninitialized)
        private var isTestModeEnabled = false


        /**
         * setInitState updates this together with the LiveData. checkIfInitialized and
         * isInitialized read this value, not sInstance.
         */
        @JvmStatic
        var initState: InitState = InitState.Uninitialized

        @JvmStatic
        val initStateLiveData: LiveData<InitState>
            get() = _initStateLiveData

        @SuppressLint("InlinedApi")
        @JvmStatic
        fun checkCompatibility(context: Context): CompatibilityResult {
            return CompatibilityResult(context)
        }

        /**
         * Disables detection as a user call, which unregisters the battery receiver and persists
         * detection as off, before tearing the instance down.
         */
        @JvmStatic
        fun deinitialize() {
            sInstance?.disableTripDetection()  // this function already checks for service status
            sInstance?.deinitInstance()
            sInstance = null
        }

        /**
         * Throws IllegalStateException until initialize succeeds.
         */
        @JvmStatic
        fun getInstance(): Driving = sInstance ?: throwNotInitialized()

        internal fun getNullableInstance(): Driving? = sInstance

        @SuppressLint("MissingPermission")
        @JvmStatic
        fun initialize(initializer: Initializer): InitState {
            if (sInstance != null) {
                sInstance?.deinitInstance()
            }
            sInstance = null

            require(initializer.clientId.isNotBlank()) { "clientId must not be blank." }
            require(initializer.userId.isNotBlank()) { "userId must not be blank." }
            require(initializer.userId.length <= MAX_USER_ID_LENGTH) { "userId must be shorter than $MAX_USER_ID_LENGTH characters." }

            Logger.init(initializer.context)

            // A DrivingException during verification returns OtherError without checking hardware.
            val licenseResult = try {
                BrilabexLicensing.verifyLicense(initializer.license, initializer.clientId, initializer.context)
            } catch (e: DrivingException) {
                return setInitState(InitState.OtherError(e.message))
            }

            if (licenseResult is BrilabexLicensing.Result.Invalid) {
                Logger.logE("Verifying license failed: ${licenseResult.error}")
                return setInitState(InitState.InvalidLicense(licenseResult.error))
            }

            val compatibilityResult = checkCompatibility(initializer.context)

            // Requires an accelerometer, and also a real gyroscope unless allowNoGyroMode is set.
            // Example: a virtual gyroscope with allowNoGyroMode false fails here, logs a warning
            // below and returns IncompatibleHardware.
            if (compatibilityResult.isCompatible && ((!compatibilityResult.isGyroscopeMissing && !compatibilityResult.isVirtualGyroscope) || initializer.allowNoGyroMode)) {
                LibSettings.get(initializer.context).initialize(initializer)
                Utils.userAgent = initializer.context.getUserAgent()
                // An IOException while storing the user aborts with OtherError before any instance
                // exists.
                val userChanged = try {
                    UserManager.setCurrentUser(initializer.context, initializer.clientId, initializer.userId, initializer.userType)
                } catch (e: IOException) {
                    Logger.logE("Error while setting user during initialization: ${e.message}")
                    return setInitState(InitState.OtherError(e.message))
                }
                // Switching users cancels pending trip uploads before the new instance sends its
                // reports.
                if (userChanged) {
                    TripReporter(initializer.context).cancelUpload()
                }

                sInstance = Driving(initializer)
                return setInitState(InitState.Initialized)
            }

            if (compatibilityResult.isVirtualGyroscope) {
                Logger.logW("Device has a virtual gyroscope which is allowed only in noGyroMode")
            }

            return setInitState(InitState.IncompatibleHardware(compatibilityResult))
        }

        @JvmStatic
        fun isInitialized(): Boolean = (initState == InitState.Initialized)

        internal fun isTestModeEnabled() = isTestModeEnabled

        internal fun setTestModeEnabled(enabled: Boolean) {
            isTestModeEnabled = enabled
        }

        /**
         * Equal states are not re-emitted. LiveData.value must be set on the main thread, so any
         * initialize or deinitialize call that changes the state has to run there.
         */
        private fun setInitState(newState: InitState): InitState {
            if (initState != newState) {
                initState = newState
                _initStateLiveData.value = newState
            }

            return newState
        }

        private fun throwNotInitialized(): Nothing = throw IllegalStateException("Library was not initialized: call initialize first.")
    }
}
