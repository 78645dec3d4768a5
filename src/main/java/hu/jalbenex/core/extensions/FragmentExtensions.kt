package hu.jalbenex.core.extensions

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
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

// Profile promotions

/** The (remote) string [id] in the fragment's context; with [allowEmpty] an empty text stays empty. */
fun Fragment.getLocalizedString(@StringRes id: Int, allowEmpty: Boolean): String =
    getRemoteString(id, requireContext(), allowEmpty)

/** The options of a screen opened from [view]: the view's picture grows into the new screen. */
fun Fragment.createTransitionExtras(view: View): Bundle? =
    ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle()

