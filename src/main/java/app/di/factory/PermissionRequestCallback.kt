/*
 * Handles one multiple-permission result. It clears the requester's pending callback, then calls
 * onGranted if every entry is true. Otherwise it calls onRationale when some permission has no
 * rationale to show, falling back to onDenied.
 */
package app.di.factory

class PermissionRequestCallback(
    private val requester: PermissionRequester,
    private val onGranted: () -> Any?,
    private val onRationale: (() -> Any?)?,
    private val permissions: Array<String>,
    private val onDenied: (() -> Any?)?,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        requester.pendingCallback = null
        // An empty result counts as granted only when no permission was requested.
        if (permissions.isEmpty() || (result.isNotEmpty() && result.all { it.value })) {
            onGranted()
            return
        }
        // If onRationale returns null, onDenied also runs, because the elvis operator sees null.
        onRationale?.takeIf {
            permissions.any { !requester.fragment.shouldShowRequestPermissionRationale(it) }
        }
            ?.invoke()
            ?: onDenied?.invoke()
    }
}
