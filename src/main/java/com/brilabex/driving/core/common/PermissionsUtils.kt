/*
 * Checks and requests the location and activity recognition permissions for an Activity. When
 * mobile services are available, it then connects a MobileServicesWrapper to check location
 * settings. ensurePermissions is the entry point: it stops on a finishing or destroyed activity,
 * asks for missing permissions and starts the connection. onConnected runs the settings check with
 * a callback that disconnects the wrapper.
 */
package com.brilabex.driving.core.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brilabex.driving.mobile_services.ApiConnectionListener
import com.brilabex.driving.mobile_services.MobileServicesWrapper

class PermissionsUtils(val activity: Activity): ApiConnectionListener{

    private var gmsWrapper: MobileServicesWrapper? = null

    private fun requestPermissions() {
        // On Q, background location is requested along with the others; above Q, only fine
        // location and activity recognition; below Q, only fine location.
        val permissions =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        // The request code is handed back to the activity's permission result callback.
        ActivityCompat.requestPermissions(activity, permissions, 1098)
    }

    fun ensurePermissions() {
        if (activity.isFinishing) return
        if (activity.isDestroyed) return

        // The request is asynchronous, so the services connection below starts without waiting for
        // the user's answer.
        if (!checkPermissions(activity)) {
            requestPermissions()
        }

        if (Utils.isMobileServicesAvailable(activity)) {
            gmsWrapper = MobileServicesWrapper(activity, this).also { it.connect() }
        }
    }

    override fun onConnected() {
        gmsWrapper?.checkLocationSettings(activity) {
            gmsWrapper?.disconnect()
        }
    }

    companion object {
        @SuppressLint("InlinedApi")
        private fun checkActivityRecognitionPermission(context: Context): Boolean {
            // Before Q this permission has no runtime grant, so it counts as granted.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ) == PackageManager.PERMISSION_GRANTED
        }

        fun checkLocationPermission(context: Context) = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        fun checkPermissions(context: Context) =
            checkLocationPermission(context) && checkActivityRecognitionPermission(context)
    }
}
