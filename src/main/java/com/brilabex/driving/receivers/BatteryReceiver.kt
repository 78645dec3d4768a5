/*
 * Tracks charger state, battery level and power-saver mode, and tells a single listener whenever
 * these flip trip detection between allowed and not allowed. The constructor reads starting values
 * from PowerManager and the sticky battery intent. register then attaches two broadcast receivers
 * and a configuration observer. Each of these refreshes its own piece of state and calls
 * checkBatteryCondition, and unregister undoes register and drops the listener.
 */
package com.brilabex.driving.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_BATTERY_CHANGED
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import android.os.PowerManager.ACTION_POWER_SAVE_MODE_CHANGED

import com.brilabex.driving.Configuration
import com.brilabex.driving.ObservableConfiguration

import java.util.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal class BatteryReceiver(val context: Context) {

    private var batteryConditionListener: BatteryConditionListener? = null
    /**
     * Last value passed to the listener. It starts false, so the first evaluation that returns
     * true notifies, while an initial false stays silent.
     */
    private var tripDetectionAllowedState: Boolean = false

    /**
     * Makes register and unregister idempotent: only the call that flips this flag does any work.
     */
    private val registered: AtomicBoolean = AtomicBoolean(false)

    private var powerSaverMode: Boolean = false
    private var batteryPercentage: Float = 1f
    private var isChargerConnected: Boolean = false

    private var configuration: Configuration = Configuration.getOrCreate(context)

    // Re-evaluates the battery condition whenever the configuration changes
    private val configObserver = Observer { _, arg ->
        configuration = arg as Configuration
        checkBatteryCondition()
    }

    private fun checkBatteryCondition() {
        val tripDetectionAllowed = isTripDetectionAllowed()
        if (tripDetectionAllowed != tripDetectionAllowedState) {
            tripDetectionAllowedState = tripDetectionAllowed
            batteryConditionListener?.onBatteryConditionChanged(tripDetectionAllowedState)
        }
    }

    interface BatteryConditionListener {
        fun onBatteryConditionChanged(tripDetectionAllowed: Boolean)
    }

    init {
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let { powerSaverMode = it.isPowerSaveMode }
        // With a null receiver this only returns the current sticky battery intent and registers
        // nothing.
        context.registerReceiver(null, IntentFilter(ACTION_BATTERY_CHANGED)).let {
            batteryPercentage = getBatteryPercentageFromIntent(it)
            isChargerConnected = getChargerStatusFromIntent(it)
        }
    }

    private val batteryStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            batteryPercentage = getBatteryPercentageFromIntent(intent)
            isChargerConnected = getChargerStatusFromIntent(intent)
            checkBatteryCondition()
        }
    }

    /**
     * Level divided by scale, e.g. level 45 with scale 100 gives 0.45; a null intent counts as
     * full.
     */
    private fun getBatteryPercentageFromIntent(intent: Intent?) = intent?.let {
        val currentLevel = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat()
        val maxLevel = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        (currentLevel / maxLevel)
    } ?: 1f

    private fun getChargerStatusFromIntent(intent: Intent?) = intent?.let {
        // The plugged extra defaults to -1, which matches no charger type and yields false.
        val status = it.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        status == BatteryManager.BATTERY_PLUGGED_AC
            || status == BatteryManager.BATTERY_PLUGGED_USB
            || status == BatteryManager.BATTERY_PLUGGED_WIRELESS
    } ?: false

    private fun getPowerSaverMode() = (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode ?: false

    private val powerSaverModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            powerSaverMode = getPowerSaverMode()
            checkBatteryCondition()
        }
    }

    /**
     * A connected charger always allows detection. Otherwise the level must reach the configured
     * threshold and, when the low-power option is set, power saver must be off. E.g. unplugged at
     * 0.15 with a 0.2 threshold gives false, and plugged in gives true.
     */
    fun isTripDetectionAllowed(): Boolean =
        isChargerConnected
                || (batteryPercentage >= configuration.disableTripDetectionIfBatteryIsLowerThan
                && (!configuration.disableTripDetectionInLowPowerMode || !powerSaverMode))

    @Synchronized
    fun register(listener: BatteryConditionListener) {
        // A second register while already registered returns here and keeps the first listener.
        if (!registered.compareAndSet(false, true)) {
            return
        }
        batteryConditionListener = listener
        // Android delivers the sticky battery intent right after this registration, so the
        // condition is re-checked at once.
        context.registerReceiver(batteryStatusReceiver, IntentFilter(ACTION_BATTERY_CHANGED))
        context.registerReceiver(powerSaverModeReceiver, IntentFilter(ACTION_POWER_SAVE_MODE_CHANGED))
        ObservableConfiguration.addObserver(configObserver)
    }

    @Synchronized
    fun unregister() {
        if (!registered.compareAndSet(true, false)) {
            return
        }

        context.unregisterReceiver(powerSaverModeReceiver)
        context.unregisterReceiver(batteryStatusReceiver)
        ObservableConfiguration.deleteObserver(configObserver)
        batteryConditionListener = null
    }
}
