package hu.jalbenex.core.extensions

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ho.setLoading
import hu.jalbenex.core.util.getRemoteString

/** The (remote) string [id] in the fragment's context. */
fun Fragment.getFragmentString(@StringRes id: Int): String = getRemoteString(id, requireContext())

/** The device's sensor service. */
fun Activity.getSensorManager(): SensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

/** The remote string under [key], in the fragment's context. */
fun Fragment.remoteString(key: String): String = hu.jalbenex.core.util.remoteStringByKey(requireContext(), key, false)

/** Shows or hides the activity's bottom navigation. */
fun Fragment.setNavigationVisible(visible: Boolean) {
    (activity as? hu.jalbenex.core.BottomNavigationViewHandler)?.setNavigationVisible(visible)
}

/** Hides the screen's loading view. */
fun Fragment.hideLoading() = setLoading(false)
