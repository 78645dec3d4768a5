package app.di.factory

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequester(
    val fragment: Fragment,
) {
    var pendingCallback: PermissionRequestCallback? = null
    /**
     * Registered at construction, so this object must be created before the fragment is started.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))

    /**
     * Request for a single permission with a callback if the permission is granted.
     *
     * @param requiredPermission permission to be requested
     * @param onGranted called when permission request completes and the permission is granted
     * @param onDenied called when permission request completes and the permission is denied
     */
    fun requestPermission(
        requiredPermission: String,
        onGranted: () -> Any?,
        onDenied: (() -> Any?)? = null,
    ) = requestPermissions(arrayOf(requiredPermission), onGranted, onDenied, null)

    /**
     * Request for multiple permissions with a callback if all permissions are granted.
     *
     * @param requiredPermissions permissions to be requested
     * @param onGranted called when permission request completes and all permissions are granted
     * @param onDenied called when permission request completes, any permission is denied and onRationale is not called
     * @param onRationale called when any permission is denied and no rationale should be shown for one of the requested permissions.
     */
    @SuppressLint("NewApi")
    fun requestPermissions(
        requiredPermissions: Array<String>,
        onGranted: () -> Any?,
        onDenied: (() -> Any?)?,
        onRationale: (() -> Any?)?
    ) {
        // An empty array throws instead of reporting a grant.
        if (requiredPermissions.isEmpty()) {
            throw IllegalStateException(PARAMETER_ERROR_MESSAGE)
        }

        // A detached fragment returns silently and no callback is called.
        val context = fragment.context ?: return

        if (requiredPermissions.any {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }) {
            // Only one request is tracked; a new request replaces the pending callback.
            pendingCallback = PermissionRequestCallback(
                this, onGranted, onRationale, requiredPermissions, onDenied
            )
            launcher.launch(requiredPermissions)
        } else {
            // Already granted: onGranted runs at once, without a system dialog.
            onGranted()
        }
    }

    companion object {
        private val PARAMETER_ERROR_MESSAGE =
            "At least one permission should be specified in the requiredPermissions array"
    }
}
