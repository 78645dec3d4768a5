/*
 * Click handler whose work is picked by type, with target cast to match. Type 0 starts the
 * location permission flow on a LocationServicesFragment. Any other type scrolls a StoriesView's
 * list horizontally by one view width.
 */
package ui.permission.location

import android.Manifest
import android.os.Build
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.calbedex.android_sdk.ui.view.StoriesView
import hu.jalbenex.core.ui.permission.LocationServicesFragment

internal class LocationPermissionClickListener(val target: LifecycleOwner, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = target
        when (type) {
            0 -> {
                val fragment = target as LocationServicesFragment
                // On Android 10 (API 29), fine and background location are requested together,
                // ending in LocationForegroundCallback or LocationPermissionsDeniedCallback.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    fragment.permissionRequester.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION), LocationForegroundCallback(fragment), LocationPermissionsDeniedCallback(fragment), null)
                } else {
                    // On every other version only fine location is asked for here, and a grant
                    // hands off to LocationBackgroundCallback.
                    fragment.permissionRequester.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, onGranted = LocationBackgroundCallback(fragment), onDenied = LocationPermissionFailedCallback(fragment))
                }
            }

            else -> {
                (target as StoriesView).recycler.smoothScrollBy(target.width, 0)
            }
        }
    }
}
