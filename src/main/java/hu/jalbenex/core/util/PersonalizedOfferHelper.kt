package hu.jalbenex.core.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import hu.jalbenex.core.ui.rewards.challenges.ViewItem

/**
 * The tilt effect of personalised (special) offers: while they are listed, the device's
 * accelerometer moves their registered views sideways, at most a tenth of the list's width.
 */
object PersonalizedOfferHelper {

    fun registerSensorListener(sensorManager: SensorManager, listener: SensorEventListener) {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun handleSensorEvent(event: SensorEvent, items: List<Any>, width: Int?) {
        val tilt = (-event.values[0] / SensorManager.GRAVITY_EARTH).coerceIn(-1f, 1f)
        items.filterIsInstance<ViewItem>().forEach { it.view.translationX = tilt * (width ?: 0) / 10f }
    }
}
