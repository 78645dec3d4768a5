package hu.jalbenex.core.extensions

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import hu.jalbenex.core.util.getRemoteString

/** The (remote) string [id] in the fragment's context. */
fun Fragment.getFragmentString(@StringRes id: Int): String = getRemoteString(id, requireContext())

/** The device's sensor service. */
fun Activity.getSensorManager(): SensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
